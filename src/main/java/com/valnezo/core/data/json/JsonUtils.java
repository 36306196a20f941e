package com.valnezo.core.data.json;

import org.json.JSONObject;

/**
 * Parses JSON text with a builder; null for empty or unparsable text or a failing builder.
 */
public class JsonUtils {
    public static <T> T parseObject(String content, JsonObjectBuilder<T> builder) {
        if (content == null || content.isEmpty()) return null;
        try {
            return builder.constructObjectOfJSONObject(new JSONObject(content));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
