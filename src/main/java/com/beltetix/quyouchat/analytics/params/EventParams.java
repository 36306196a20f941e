/*
 * Builds event properties as a JSONObject. Each public factory passes alternating key/value pairs
 * to of, which stores them through put so that null values are left out instead of stored.
 */
package com.beltetix.quyouchat.analytics.params;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Builds the property object of an analytics event from the usual fields: where the user came
 * from (来源页 / 来源), whom or what the event is about (目标用户id, 家族id, 动态id, ...).
 */
public class EventParams {

    private EventParams() {
    }

    public static JSONObject fromPage(String fromPage) {
        return of("来源页", fromPage);
    }

    public static JSONObject fromPageTarget(String fromPage, String targetUserId) {
        return of("来源页", fromPage, "目标用户id", targetUserId);
    }

    public static JSONObject fromPageFamily(String fromPage, String familyId, String targetUserId) {
        return of("来源页", fromPage, "家族id", familyId, "目标用户id", targetUserId);
    }

    public static JSONObject targetUser(String targetUserId) {
        return of("目标用户id", targetUserId);
    }

    public static JSONObject sourceTarget(String source, String targetId) {
        return of("来源", source, "目标id", targetId);
    }

    public static JSONObject sourceTargetNickname(String source, String targetId, String nickname) {
        return of("来源", source, "目标id", targetId, "名称", nickname);
    }

    public static JSONObject targetDynamic(String dynamicId, String targetUserId) {
        return of("动态id", dynamicId, "目标用户id", targetUserId);
    }

    /**
     * Same keys as fromPageTarget.
     */
    public static JSONObject targetVideo(String fromPage, String targetUserId) {
        return of("来源页", fromPage, "目标用户id", targetUserId);
    }

    /** Source and page of an app event, plus its own properties. */
    public static JSONObject withExtras(String source, String pageName, String pageClass, Map<String, ?> extras) {
        // The extras are put after the base keys, so an extra named 来源, 页面 or 页面类 replaces that
        // base value; null extras add nothing.
        JSONObject json = of("来源", source, "页面", pageName, "页面类", pageClass);
        if (extras != null) {
            for (Map.Entry<String, ?> e : extras.entrySet()) {
                put(json, e.getKey(), e.getValue());
            }
        }
        return json;
    }

    private static JSONObject of(Object... keyValues) {
        JSONObject json = new JSONObject();
        // Pairs are read two at a time and an odd trailing key is dropped, e.g. of("a", 1, "b")
        // yields {"a":1}; keys pass through String.valueOf.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            put(json, String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        return json;
    }

    private static void put(JSONObject json, String key, Object value) {
        // A null value skips the key entirely, so fromPageTarget(page, null) gives only 来源页.
        if (value == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // a non-null key never fails
        }
    }
}
