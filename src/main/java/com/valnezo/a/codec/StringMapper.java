/*
 * Reads a key as a String for getNested: null when the key is absent, holds JSON null, or
 * getString throws. Other values come back through getString's coercion to text.
 */
package com.valnezo.a.codec;

import com.valnezo.core.data.json.OptionalStringConstructor;

import org.json.JSONObject;

final class StringMapper implements OptionalStringConstructor<String> {
    public String readString(JSONObject obj, String key) {
        String result = null;
        if (obj.has(key) && !obj.isNull(key)) {
            try {
                result = obj.getString(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public String constructObjectFromJSONObject(JSONObject object, String key) {
        return readString(object, key);
    }
}
