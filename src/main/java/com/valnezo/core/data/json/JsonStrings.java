/*
 * Reads an optional string field from a JSONObject and returns null when the field is absent or
 * holds JSON null.
 */
package com.valnezo.core.data.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public final class JsonStrings {
    public static String getOptionalStringValue(JSONObject json, String key) {
        return getOptionalString(json, key);
    }

    @Nullable
    public static String getOptionalString(@NonNull JSONObject json, @NonNull String key) {
        @Nullable final String arrangementName;
        // A present, non-null value goes through optString, so a non-string value comes back in
        // its text form rather than as null.
        if (json.has(key) && !json.isNull(key)) {
            arrangementName = json.optString(key);
        } else {
            arrangementName = null;
        }

        return arrangementName;
    }
}
