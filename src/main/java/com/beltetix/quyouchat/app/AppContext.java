package com.beltetix.quyouchat.app;

import android.annotation.SuppressLint;
import android.app.ActivityThread;
import android.content.Context;

/**
 * Process-wide holder of the application context and of the signed-in IM account. The context is
 * the running Application (taken from the framework when nobody set it), so it is there from the
 * Application's onCreate on.
 */
public class AppContext {

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    /** IM account (lower case), set from the stored login when the app starts or after login. */
    private static String account;

    private static String userId;

    /** Session whose message revocations are not shown (none by default). */
    private static String ignoredSessionId = "";

    private AppContext() {
    }

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            context = ActivityThread.currentApplication();
        }
        return context;
    }

    public static Context get() {
        return getContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String imAccount) {
        account = imAccount;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String uid) {
        userId = uid;
    }

    public static String getIgnoredSessionId() {
        return ignoredSessionId;
    }

    public static void setIgnoredSessionId(String sessionId) {
        ignoredSessionId = sessionId == null ? "" : sessionId;
    }
}
