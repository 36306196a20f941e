/*
 * Wraps a JSONObject with lenient typed readers: most of them print the exception and fall back to
 * a default, null or an empty collection instead of throwing, while getObject and getValue leave
 * failures to their constructor. Array readers pass either each index to an IndexedBuilder or the
 * whole array to an ArrayConstructor, and the keyed variants index the results by getKey. parse
 * and parseObject build the object from text, and getNested walks nested objects down to a string.
 */
package com.valnezo.a.codec;

import android.text.TextUtils;

import com.valnezo.core.callback.JsonSource;
import com.valnezo.core.callback.Keyed;
import com.valnezo.core.data.IndexedBuilder;
import com.valnezo.core.data.json.ArrayConstructor;
import com.valnezo.core.data.json.JsonObjectBuilder;
import com.valnezo.core.data.json.OptionalStringConstructor;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonWrapper implements JsonSource {
    /**
     * May be null; getBoolean, getInt, both getLong overloads and the list, map and array readers
     * then return their default, null or empty result.
     */
    public final JSONObject json;

    private static final OptionalStringConstructor<String> STRING_MAPPER = new StringMapper();
    private static final OptionalStringConstructor<Long> LONG_MAPPER = new LongMapper();

    public String getString(String key, String defaultValue) {
        // Absent keys and explicit JSON null both yield defaultValue, so a stored null is not
        // returned as the text null.
        if (!json.has(key) || json.isNull(key)) {
            return defaultValue;
        }
        try {
            return json.optString(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (json == null || !json.has(key)) {
            return defaultValue;
        }
        try {
            // optBoolean also accepts the strings true and false, ignoring case; any other value
            // yields defaultValue.
            return json.optBoolean(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }


    public String getString(String key) {
        return getString(key, null);
    }

    /**
     * Builds one value per index and indexes it by getKey. An index whose builder throws is
     * skipped, a repeated key keeps the later value, and a missing or non-array key gives an empty
     * map.
     */
    public <Key, Value extends Keyed<Key>> HashMap<Key, Value> getKeyedMap(String key, IndexedBuilder<Value, Integer, JSONArray> objectBuilder) {
        HashMap<Key, Value> objectMap = new HashMap<>();
        if (json == null) {
            return objectMap;
        }
        try {
            JSONArray array = json.getJSONArray(key);
            for (int i = 0; i < array.length(); i++) {
                try {
                    Value obj = objectBuilder.construct(array, i);
                    objectMap.put(obj.getKey(), obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return objectMap;
    }

    /**
     * The constructor receives the whole object and the key, and its exceptions reach the caller.
     */
    public <T> T getObject(String key, IndexedBuilder<T, String, JSONObject> constructor) throws IOException, NoSuchAlgorithmException, JSONException {
        return constructor.construct(json, key);
    }

    public int getInt(String key, int defaultValue) {
        if (json == null || !json.has(key)) {
            return defaultValue;
        }
        try {
            return json.optInt(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * Returns null rather than a default when the key is absent or getLong cannot convert the
     * value, so a missing value is told apart from zero.
     */
    public Long getLong(String key) {
        if (json == null || !json.has(key)) {
            return null;
        }
        try {
            return json.getLong(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static JsonWrapper parse(String content) {
        // TextUtils.isEmpty covers both null and empty content; those, and malformed JSON, give
        // null rather than an exception.
        if (!TextUtils.isEmpty(content)) {
            try {
                return new JsonWrapper(new JSONObject(content));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Keeps a null in the slot of each index whose builder throws, so positions match array
     * indexes: a failure at index 1 of 3 gives [a, null, c]. A missing array gives an empty list.
     */
    public <T> ArrayList<T> getListLenient(String key, IndexedBuilder<T, Integer, JSONArray> builder) {
        ArrayList<T> result = new ArrayList<>();
        if (json == null) {
            return result;
        }
        try {
            JSONArray array = json.getJSONArray(key);
            for (int i = 0; i < array.length(); i++) {
                T object = null;
                try {
                    object = builder.construct(array, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                result.add(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public long getLong(String key, long defaultValue) {
        if (json == null || !json.has(key)) {
            return defaultValue;
        }
        try {
            return json.optLong(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * Returns null, not an empty map, when the key is absent or array construction fails; a
     * repeated key keeps the later value.
     */
    public <Key, Value extends Keyed<Key>> HashMap<Key, Value> getKeyedArrayMap(String key, ArrayConstructor<Value> arrayConstructor) {
        Value[] array = getArray(key, arrayConstructor);
        if (array != null) {
            HashMap<Key, Value> objectMap = new HashMap<>(array.length);
            for (Value obj : array) {
                objectMap.put(obj.getKey(), obj);
            }
            return objectMap;
        } else {
            return null;
        }
    }

    @Override
    public JSONObject getJson() {
        return json;
    }

    public JsonWrapper(JSONObject json) {
        this.json = json;
    }

    public String getNested(String... keys) {
        if (keys.length > 0) {
            JSONObject obj = json;
            // Every key but the last names an object; a missing or non-object step leaves obj null
            // and the result is null. Example: keys a, b, c on {a:{b:{c:"x"}}} give x, and if b
            // held a string the result is null. No keys also gives null.
            for (int i = 0; i < keys.length - 1; i++) {
                if (obj != null) {
                    try {
                        obj = obj.optJSONObject(keys[i]);
                    } catch (Exception e) {
                        e.printStackTrace();
                        obj = null;
                    }
                } else {
                    break;
                }
            }
            if (obj != null) {
                return STRING_MAPPER.constructObjectFromJSONObject(obj, keys[keys.length - 1]);
            }
        }
        return null;
    }

    /**
     * Passes the wrapped object unchanged, so the constructor's own absent and null handling
     * applies.
     */
    public <T> T getValue(String key, OptionalStringConstructor<T> constructor) {
        return constructor.constructObjectFromJSONObject(json, key);
    }

    public <T> T[] getArray(String key, ArrayConstructor<T> arrayConstructor) {
        if (json != null && json.has(key)) {
            try {
                return arrayConstructor.constructArrayFromJSONArray(json.getJSONArray(key));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Same per-index handling as getListLenient, but a null json or a missing or non-array key
     * gives null instead of an empty list.
     */
    public <T> ArrayList<T> getList(String key, IndexedBuilder<T, Integer, JSONArray> constructor) {
        if (json == null) {
            return null;
        }
        try {
            JSONArray array = json.getJSONArray(key);
            ArrayList<T> result = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                T obj = null;
                try {
                    obj = constructor.construct(array, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                result.add(obj);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * An absent or null value looks up null, which a HashMap answers with its null-key entry if it
     * has one.
     */
    public <Value> Value getMapped(String key, HashMap<String, Value> map) {
        try {
            return map.get(getString(key));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Like parse, but hands the parsed object to builder; empty, malformed or rejected content
     * gives null.
     */
    public static <T> T parseObject(String content, JsonObjectBuilder<T> builder) {
        if (!TextUtils.isEmpty(content)) {
            try {
                return builder.constructObjectOfJSONObject(new JSONObject(content));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
