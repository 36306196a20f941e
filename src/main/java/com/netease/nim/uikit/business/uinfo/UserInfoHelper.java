package com.netease.nim.uikit.business.uinfo;

import android.text.TextUtils;

import com.beltetix.quyouchat.bean.FamilyNimUser;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * Names, avatars and the app's own user data (kept in the IM user's extension) by account.
 */
public class UserInfoHelper {
    private UserInfoHelper() {
    }

    private static UserInfo info(String account) {
        return NimUIKitImpl.getUserInfoProvider().getUserInfo(account);
    }

    /** The name, or the account when the user's name is not known. */
    public static String getUserName(String account) {
        UserInfo info = info(account);
        return info != null && !TextUtils.isEmpty(info.getName()) ? info.getName() : account;
    }

    public static String getUserDisplayName(String account) {
        return getUserName(account);
    }

    /** The avatar url, or "" when not known. */
    public static String getUserAppface(String account) {
        UserInfo info = info(account);
        return info != null && info.getAvatar() != null ? info.getAvatar() : "";
    }

    /** The app's data of the user from the extension of the IM user, or null. */
    public static FamilyNimUser getUserInfo(String account) {
        UserInfo info = info(account);
        if (!(info instanceof NimUserInfo) || TextUtils.isEmpty(((NimUserInfo) info).getExtension())) {
            return null;
        }
        try {
            return new Gson().fromJson(((NimUserInfo) info).getExtension(), FamilyNimUser.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
