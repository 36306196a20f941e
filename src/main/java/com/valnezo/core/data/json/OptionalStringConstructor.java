/*
 * Builds a value from a JSONObject plus a key, with a ready-made instance for optional strings.
 */
package com.valnezo.core.data.json;

import org.json.JSONObject;

public interface OptionalStringConstructor<T> {
    OptionalStringConstructor<String> optionalString = JsonStrings::getOptionalStringValue;

    T constructObjectFromJSONObject(JSONObject object, String key);
}
