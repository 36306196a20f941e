package com.beltetix.quyouchat.analytics2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Times a visit: startTiming(event) marks the start, reportDuration(event, target, from) sends
 * the seconds since then (with the target id and where the user came from) and ends the timing.
 */
public class DurationTracker {

    private static final Map<String, Long> STARTS = new HashMap<>();

    private DurationTracker() {
    }

    public static synchronized void startTiming(String event) {
        STARTS.put(event, System.currentTimeMillis());
    }

    public static synchronized void reportDuration(String event, String targetId, String fromPage) {
        Long start = STARTS.remove(event);
        if (start == null) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("停留时长(秒)", (System.currentTimeMillis() - start) / 1000);
            params.put("目标id", targetId);
            params.put("来源页", fromPage);
        } catch (JSONException ignored) {
            // plain values never fail
        }
        ZhugeTracker.track2(event, params);
    }
}
