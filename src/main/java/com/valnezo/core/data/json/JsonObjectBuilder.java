/*
 * Builds a value of type T from a whole JSONObject.
 */
package com.valnezo.core.data.json;

import org.json.JSONObject;

public interface JsonObjectBuilder<T> {
    T constructObjectOfJSONObject(JSONObject json);
}
