/*
 * Wraps a JSONObject and reads fields from it, mostly without throwing: missing or mistyped values
 * fall back to defaults, null, or null slots. Scalar getters return the caller's default unless
 * the key exists. Object, list and map readers hand the array or object plus an index or key to an
 * IndexedBuilder, which does the actual construction. String and Long reads go through JsonReads.
 */
package com.valnezo.json.wrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnezo.core.callback.JsonSource;
import com.valnezo.core.callback.Keyed;
import com.valnezo.core.data.Constructor;
import com.valnezo.core.data.IndexedBuilder;
import com.valnezo.core.data.NoArgConstructor;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class will contain all the JSON reads operations that should never
 * be non-safe.
 */
public class JsonReader implements JsonSource {
    @NonNull
    public final JSONObject json;

    public JsonReader(@NonNull JSONObject json) {
        this.json = json;
    }

    /**
     * Returns null both for a null string and for any failure while parsing or constructing.
     */
    @Nullable
    public static <T> T parseWith(@Nullable String jsonString,
                                  @NonNull Constructor<T, JSONObject> constructor) {
        if (jsonString != null) {
            try {
                return constructor.construct(new JSONObject(jsonString));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Passes the whole object and the key to the builder, which does its own lookup; whatever the
     * builder throws propagates.
     */
    public <T> T getObject(@Nullable String key, @NonNull IndexedBuilder<T, String, JSONObject> constructor)
            throws IOException, NoSuchAlgorithmException, JSONException {
        return constructor.construct(json, key);
    }

    /**
     * Each element is keyed by its own getKey. When two elements share a key, the one at the
     * higher index wins. Elements that fail to build are logged and skipped. A missing or
     * non-array key gives null rather than an empty map.
     */
    @Nullable
    public <K, T extends Keyed<K>> Map<K, T> getMap(@Nullable String key,
                                                    @NonNull IndexedBuilder<T, Integer, JSONArray> constructor) {
        Map<K, T> map = null;

        try {
            JSONArray objectArray = json.getJSONArray(key);
            Map<K, T> workingMap = new HashMap<>(objectArray.length());

            for (int i = 0; i < objectArray.length(); ++i) {
                try {
                    @NonNull T object = constructor.construct(objectArray, i);
                    @NonNull K objectKey = object.getKey();

                    workingMap.put(objectKey, object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            map = Collections.unmodifiableMap(workingMap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * Any exception from the builder is logged and turned into null.
     */
    public <T> T getObjectSafely(@Nullable String key,
                                 @NonNull IndexedBuilder<T, String, JSONObject> constructor) {
        try {
            return getObject(key, constructor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * A missing or non-array key gives null. Elements that fail still appear as null entries, as
     * in getList.
     */
    @Nullable
    public <T> List<T> getListSafely(@Nullable String key,
                                     @NonNull IndexedBuilder<T, Integer, JSONArray> constructor) {
        try {
            return getList(key, constructor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * An absent key returns the default directly; a present value that optBoolean cannot convert
     * also yields the default.
     */
    public boolean getBoolean(@Nullable String key, boolean defaultValue) {
        boolean rv = defaultValue;

        if (json.has(key)) {
            rv = json.optBoolean(key, defaultValue);
        }

        return rv;
    }

    public int getInt(@Nullable String key, int defaultValue) {
        int rv = defaultValue;

        if (json.has(key)) {
            rv = json.optInt(key, defaultValue);
        }

        return rv;
    }

    /**
     * CacheEntry relies on this to get -1 when "locally_fetched_time" is absent.
     */
    public long getLong(@Nullable String key, long defaultValue) {
        long rv = defaultValue;

        if (json.has(key)) {
            rv = json.optLong(key, defaultValue);
        }

        return rv;
    }

    @Override @NonNull
    public JSONObject getJson() {
        return json;
    }

    /**
     * Only a value held as a Long object is returned; any other type, including other numeric
     * types, yields the constructor's result.
     */
    @Nullable
    public Long getLongOrConstruct(@NonNull String key, @NonNull NoArgConstructor<Long> constructor) {
        return JsonReads.getLong(json, key, constructor);
    }

    public double getDouble(@Nullable String key, double defaultValue) {
        double rv = defaultValue;

        if (json.has(key)) {
            rv = json.optDouble(key, defaultValue);
        }

        return rv;
    }

    @Nullable
    public String getString(@NonNull String key) {
        return getStringOr(key, null);
    }

    /**
     * An absent key, a JSON null, or a non-string value all give defaultValue, since only null or
     * String instances pass the type check in JsonReads.
     */
    @Nullable
    public String getStringOr(@Nullable String key, @Nullable String defaultValue) {
        return JsonReads.getString(json, key, defaultValue);
    }

    /**
     * Every key but the last walks one nested object deeper, and the last key is read as a string.
     * With keys "a","b","c" it reads json.a.b and then "c". A missing or non-object step stops the
     * walk and returns null, as do empty keys.
     */
    @Nullable
    public String getNestedString(@NonNull String... keys) {
        if (keys.length > 0) {
            @Nullable JSONObject workingParent = json;

            for (int i = 0; i < keys.length - 1 && workingParent != null; ++i) {
                String key = keys[i];

                try {
                    workingParent = workingParent.optJSONObject(key);
                } catch (Exception e) {
                    workingParent = null;

                    e.printStackTrace();
                }
            }

            if (workingParent != null) {
                return JsonReads.getString(workingParent, keys[keys.length - 1], null);
            }
        }

        return null;
    }

    /**
     * Copies up to the shorter of the two lengths. For a 3-slot output and a 2-element array,
     * slots 0 and 1 are set and slot 2 keeps its old value. A missing or non-array key clears the
     * whole output to null.
     */
    public void fillStrings(@Nullable String key, @NonNull String[] output) {
        try {
            JSONArray strings = json.getJSONArray(key);
            int amount = strings.length();

            for (int i = 0; i < output.length && i < amount; ++i) {
                if (!strings.isNull(i)) {
                    output[i] = strings.optString(i, null);
                } else {
                    output[i] = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Arrays.fill(output, null);
        }
    }

    /**
     * Throws JSONException when the key is missing or not an array. An element that fails becomes
     * a null entry, so list positions line up with array indices. The returned list is
     * unmodifiable.
     */
    @NonNull
    public <T> List<T> getList(@Nullable String key,
                               @NonNull IndexedBuilder<T, Integer, JSONArray> constructor) throws JSONException {
        JSONArray objectArray = json.getJSONArray(key);
        List<T> list = new ArrayList<>(objectArray.length());

        for (int i = 0; i < objectArray.length(); ++i) {

            @Nullable T m = null;
            try {
                m = constructor.construct(objectArray, i);
            } catch (Exception e) {
                e.printStackTrace();
            }

            list.add(m);
        }

        return Collections.unmodifiableList(list);
    }

    /**
     * Fills up to the shorter of the two lengths and leaves slots past the source length
     * untouched. A missing or non-array key clears every slot to null. JSON null elements and
     * elements that fail to build become null.
     */
    public <T> void fillArray(
            @Nullable String key,
            @NonNull T[] output,
            @NonNull IndexedBuilder<T, Integer, JSONArray> constructor) {
        JSONArray items = null;

        if (json.has(key)) {
            items = json.optJSONArray(key);
        }

        if (items != null) {
            int amount = items.length();

            for (int i = 0; i < output.length && i < amount; ++i) {
                if (!items.isNull(i)) {
                    try {
                        output[i] = constructor.construct(items, i);
                    } catch (Exception e) {
                        e.printStackTrace();
                        output[i] = null;
                    }
                } else {
                    output[i] = null;
                }
            }
        } else {
            Arrays.fill(output, null);
        }
    }
}
