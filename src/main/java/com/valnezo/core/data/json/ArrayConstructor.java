/*
 * Converts a JSONArray into a typed array, with a ready-made instance for string arrays.
 */
package com.valnezo.core.data.json;

import org.json.JSONArray;

public interface ArrayConstructor<T> {
    ArrayConstructor<String> stringArrays = StringArrays::toStringArrayView;

    T[] constructArrayFromJSONArray(JSONArray array);
}
