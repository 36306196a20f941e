// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata.TCAgent). Nothing is sent: events
// are dropped, global key/values are kept in memory, and the device id is a random id kept in this
// app's preferences so it stays the same across runs.
package com.tendcloud.tenddata;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class TCAgent {
    public static boolean LOG_ON = false;

    private static final Map<String, Object> globalKV = new HashMap<>();
    private static boolean initialized;
    private static boolean reportUncaughtExceptions;

    public static synchronized void init(Context context) {
        initialized = context != null;
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
        reportUncaughtExceptions = enabled;
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static synchronized void setGlobalKV(String key, Object value) {
        globalKV.put(key, value);
    }

    public static synchronized void removeGlobalKV(String key) {
        globalKV.remove(key);
    }

    public static synchronized String getDeviceId(Context context) {
        if (context == null) return null;
        SharedPreferences prefs = context.getSharedPreferences("tcagent_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
