/*
 * Reads a key as a Long: null when the key is absent, otherwise optLong's result, which is 0 for a
 * JSON null or a non-numeric value.
 */
package com.valnezo.a.codec;

import com.valnezo.core.data.json.OptionalStringConstructor;

import org.json.JSONObject;

final class LongMapper implements OptionalStringConstructor<Long> {
    public Long readLong(JSONObject obj, String key) {
        if (obj.has(key)) {
            try {
                return obj.optLong(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public Long constructObjectFromJSONObject(JSONObject object, String key) {
        return readLong(object, key);
    }
}
