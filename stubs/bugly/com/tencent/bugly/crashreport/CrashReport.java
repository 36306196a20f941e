// Stand-in for the Bugly crash reporter (com.tencent.bugly.crashreport.CrashReport). Nothing is
// uploaded: the reporter keeps its settings and the user id in memory.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static class UserStrategy {
        private final Context context;
        private String appVersion;
        private String appChannel;

        public UserStrategy(Context context) {
            this.context = context;
        }

        public UserStrategy setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public UserStrategy setAppChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }
    }

    private static String appId;
    private static UserStrategy strategy;
    private static String userId;

    /**
     * Only keeps appId and strategy, ignoring context and debug; Bugly itself starts crash capture
     * and reporting here.
     */
    public static synchronized void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        CrashReport.appId = appId;
        CrashReport.strategy = strategy;
    }

    public static synchronized void setUserId(String userId) {
        CrashReport.userId = userId;
    }
}
