/*
 * Builds a JSONObject through put methods that skip null keys or values and log exceptions rather
 * than throwing. The public json field is the result, read directly by callers such as
 * CacheEntry.toJson and JsonArrayBuilder.addWriter. Constructors start empty, from a copy of an
 * existing object, or from a map of JsonSource values.
 */
package com.valnezo.json.wrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnezo.core.callback.JsonSource;
import com.valnezo.core.callback.json.JsonKeyedSource;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class will contain all the JSON writes operations that should never
 * be non-safe.
 */
public class JsonWriter {
    @NonNull
    public final JSONObject json;

    public JsonWriter() {
        this.json = new JSONObject();
    }

    /**
     * Makes a deep copy by serialising and reparsing, so later puts never change old. If reparsing
     * fails, the writer starts from an empty object.
     */
    public JsonWriter(@Nullable JSONObject old) {
        if (old != null) {
            JSONObject copy = null;
            try {
                copy = new JSONObject(old.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Fall back to an empty object if the copy failed.
            if (copy == null)  {
                copy = new JSONObject();
            }

            this.json = copy;
        } else {
            this.json = new JSONObject();
        }
    }

    /**
     * Returns null instead of throwing when the text is not a valid JSON object.
     */
    public static JSONObject parseObject(String json) {
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Each entry is stored under its map key as the value's JSON. A null value makes getJson
     * throw; the exception is caught and that entry is skipped.
     */
    public <T extends JsonSource> JsonWriter(@Nullable Map<String, T> map) {
        this.json = new JSONObject();

        if (map != null) {
            for (String key : map.keySet()) {
                try {
                    @SuppressWarnings("ConstantConditions")
                    T value = map.get(key);

                    json.put(key, value.getJson());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The map keys are dropped: only the values' JSON is written, as an array in the map's
     * iteration order.
     */
    public <K, T extends JsonKeyedSource> void putSerializableMap(@Nullable String key, @Nullable Map<K, T> map) {
        if (key != null && map != null) {
            try {
                JSONArray array = new JSONArray();

                for (T value : map.values()) {
                    array.put(value.getJson());
                }

                json.put(key, array);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void putInt(@Nullable String key, int value) {
        if (key != null) {
            try {
                json.put(key, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The map is converted with JSONObject's map constructor; a null key writes nothing.
     */
    public void putMap(@Nullable String key, @Nullable Map<String, Object> map) {
        if (key != null) {
            try {
                json.put(key, new JSONObject(map));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null elements are skipped, and an empty collection still writes an empty array.
     */
    public void putCollection(@Nullable String key, @Nullable Collection<? extends JsonSource> collection) {
        if (key != null && collection != null) {
            try {
                JSONArray array = new JSONArray();
                for (JsonSource serializable : collection) {
                    if (serializable != null) {
                        array.put(serializable.getJson());
                    }
                }
                json.put(key, array);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void putSource(@Nullable String key, @Nullable JsonSource source) {
        if (key != null && source != null) {
            try {
                json.put(key, source.getJson());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Elements are put as they are, with no conversion of JsonSource values to their JSON.
     */
    public <T> void putArray(@Nullable String key, @Nullable T[] values) {
        if (key != null && values != null) {
            try {
                JSONArray array = new JSONArray();

                for (T value : values) {
                    array.put(value);
                }

                json.put(key, array);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null value leaves the key absent rather than writing JSON null. Any exception from put is
     * logged, and the key stays unset.
     */
    public <T> void putValue(@Nullable String key, @Nullable T value) {
        if (key != null && value != null) {
            try {
                json.put(key, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the builder's own array, so later additions to the builder still reach this object.
     */
    public void putArrayBuilder(@Nullable String key, @Nullable JsonArrayBuilder builder) {
        if (key != null && builder != null) {
            try {
                json.put(key, builder.array);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
