package com.beltetix.quyouchat.module.user;

import com.beltetix.quyouchat.app2.AppConfig;

/**
 * The signed-in user's own data, as the room screens read it (from AppConfig).
 */
public class UserHelper {

    private static final UserHelper INSTANCE = new UserHelper();

    public static UserHelper getInstance() {
        return INSTANCE;
    }

    public int getUserGender() {
        return AppConfig.getInstance().getGender();
    }
}
