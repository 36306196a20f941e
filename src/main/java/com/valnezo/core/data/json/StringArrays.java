/*
 * Copies a JSONArray into a String array of the same length, element by element.
 */
package com.valnezo.core.data.json;

import org.json.JSONArray;

public final class StringArrays {
    public static String[] toStringArrayView(JSONArray jsonArray) {
        return toStringArray(jsonArray);
    }

    public static String[] toStringArray(JSONArray jsonArray) {
        final int length = jsonArray.length();
        final String[] rv = new String[length];

        for (int i = 0; i < length; ++i) {
            try {
                // JSON null elements stay null, and an element that getString rejects is logged
                // and also left null, so indices still match the source array.
                if (!jsonArray.isNull(i)) {
                    rv[i] = jsonArray.getString(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return rv;
    }
}
