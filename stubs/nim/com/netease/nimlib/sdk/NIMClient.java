// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.local.LocalIm;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Entry point. Services are local objects that keep messages in memory and deliver events to the
 * registered observers on the main looper.
 */
public class NIMClient {
    private NIMClient() {
    }

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        LocalIm.get().init(context, info, options);
    }

    public static <T> T getService(Class<T> clazz) {
        return LocalIm.get().service(clazz);
    }

    public static StatusCode getStatus() {
        return LocalIm.get().getStatus();
    }

    public static void toggleNotification(boolean on) {
        LocalIm.get().setNotificationEnabled(on);
    }

    public static String getCurrentAccount() {
        return LocalIm.get().getAccount();
    }

    public static Context getContext() {
        return LocalIm.get().getContext();
    }
}
