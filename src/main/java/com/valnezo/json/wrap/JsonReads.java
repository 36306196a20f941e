package com.valnezo.json.wrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnezo.core.data.NoArgConstructor;

import org.json.JSONObject;

/**
 * This class will contain all the JSON reads operations that should never
 * be non-safe.
 */
public class JsonReads {
    /**
     * Returns the stored string. Falls back to defaultValue when the key is missing or holds a
     * non-string value, such as 5 or JSON null, because opt returns JSONObject.NULL for JSON null.
     */
    @Nullable
    public static String getString(@NonNull JSONObject json,
                                   @Nullable String key,
                                   @Nullable String defaultValue) {
        Object object = optValue(json, key, defaultValue);

        if (object == null || object instanceof String) {
            return (String) object;
        }

        return defaultValue;
    }

    /**
     * Get a long.
     *
     * @param json JSON object.
     * @param key JSON object key.
     * @param constructor Default value constructor.
     * @return Long value, or the constructed default if not set.
     */
    @Nullable
    public static Long getLong(@NonNull JSONObject json,
                               @Nullable String key,
                               @NonNull NoArgConstructor<Long> constructor) {
        // Only a value already held as a Long is returned. A parsed small number such as 5 is an
        // Integer, so it falls through to the constructed default.
        if (json.has(key)) {
            try {
                Object object = json.opt(key);

                if (object instanceof Long) {
                    return (Long) object;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return constructor.construct();
    }

    /**
     * A present key returns whatever opt gives, including JSONObject.NULL. Only a missing key or a
     * failure yields defaultValue.
     */
    @Nullable
    private static Object optValue(@NonNull JSONObject json,
                                   @Nullable String key,
                                   @Nullable Object defaultValue) {
        if (json.has(key)) {
            try {
                return json.opt(key);

            } catch (Exception e) {
                e.printStackTrace();
                return defaultValue;
            }

        } else {
            return defaultValue;
        }
    }
}
