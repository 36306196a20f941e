package com.beltetix.quyouchat.login;

/**
 * App ids for WeChat (login, pay, share) and QQ (share). No ids are configured for this build:
 * WeChat gets a placeholder id and QQ none, so the QQ share entries stay hidden.
 */
public class ShareConfig {

    private static final String WECHAT_APP_ID = "WECHAT_APP_ID_PLACEHOLDER";
    private static final String QQ_APP_ID = "";

    /**
     * The WeChat app id (login, pay).
     */
    public static String getAppId() {
        return WECHAT_APP_ID;
    }

    public static String getWxAppId() {
        return WECHAT_APP_ID;
    }

    public static String getWeChatAppId() {
        return WECHAT_APP_ID;
    }

    public static String getQqAppId() {
        return QQ_APP_ID;
    }
}
