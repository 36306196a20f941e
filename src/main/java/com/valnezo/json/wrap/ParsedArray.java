/*
 * Parses text into a JSONArray, with null standing for both null input and invalid JSON.
 */
package com.valnezo.json.wrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;

public class ParsedArray {
    @NonNull public final JSONArray array;

    /**
     * Instances come only from parse, so array always holds a successfully parsed JSONArray.
     */
    private ParsedArray(@NonNull JSONArray array) {
        this.array = array;
    }

    /**
     * Any parse exception is logged and turned into null, so callers check for null rather than
     * catching.
     */
    @Nullable
    public static ParsedArray parse(@Nullable String jsonString) {
        if (jsonString != null) {
            try {
                return new ParsedArray(new JSONArray(jsonString));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
