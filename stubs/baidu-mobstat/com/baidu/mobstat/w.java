// Stand-in for the Baidu Mobile Statistics SDK's StatService, under the obfuscated name the app calls
// (com.baidu.mobstat.w). Nothing is sent: settings are kept in memory, events are dropped.
package com.baidu.mobstat;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class w {
    private static String appKey;
    private static boolean debugOn;
    private static int sessionTimeoutSeconds;
    private static int sendStrategy;
    private static String channel;
    private static String userId;
    private static boolean collectEnabled = true;
    private static final Map<String, String> userProperties = new HashMap<>();

    /** setAppKey */
    public static synchronized void l(String key) {
        appKey = key;
    }

    /** setDebugOn */
    public static synchronized void n(boolean on) {
        debugOn = on;
    }

    /** setSessionTimeOut (seconds) */
    public static synchronized void q(int seconds) {
        sessionTimeoutSeconds = seconds;
    }

    /** setSendLogStrategy */
    public static synchronized void p(int strategy) {
        sendStrategy = strategy;
    }

    /** setAppChannel */
    public static synchronized void k(Context context, String appChannel, boolean withCache) {
        channel = appChannel;
    }

    /** setUserId */
    public static synchronized void r(Context context, String id) {
        userId = id;
    }

    /** setUserProperty */
    public static synchronized void s(Context context, Map<String, String> properties) {
        userProperties.clear();
        if (properties != null) userProperties.putAll(properties);
    }

    /** onResume */
    public static void f(Context context) {
    }

    /** onEvent with attributes */
    public static void j(Context context, String eventId, String label, int count, Map<String, String> attributes) {
    }

    /** start */
    public static void t(Context context) {
    }

    /** setAuthorizedState / collection switch */
    public static synchronized void m(Context context, boolean enabled) {
        collectEnabled = enabled;
    }
}
