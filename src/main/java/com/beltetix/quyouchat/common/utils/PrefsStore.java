/*
 * Wraps one named SharedPreferences file, opened with the application context in private mode.
 * Each factory name builds a new wrapper, but the platform returns the same preferences object for
 * the same name within the process, so wrappers of one name share state. Every write uses apply(),
 * which updates memory at once and writes to disk later. The generic put/get pair chooses the
 * storage type from the runtime type of the value or default, while the typed methods call the
 * platform directly.
 */
package com.beltetix.quyouchat.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * A named SharedPreferences file. put() stores a value by its type (String, Integer, Boolean,
 * Float, Long; anything else as its text) and get(key, default) reads it back as the default's
 * type, so callers cast the result to the type they stored.
 */
public class PrefsStore {

    private final SharedPreferences prefs;

    private PrefsStore(Context context, String name) {
        prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static PrefsStore getInstance(Context context, String name) {
        return new PrefsStore(context, name);
    }

    public static PrefsStore get(Context context, String name) {
        return getInstance(context, name);
    }

    public static PrefsStore getPrefs(Context context, String name) {
        return getInstance(context, name);
    }

    public static PrefsStore of(Context context, String name) {
        return getInstance(context, name);
    }

    public static PrefsStore open(Context context, String name) {
        return getInstance(context, name);
    }

    public SharedPreferences getSharedPreferences() {
        return prefs;
    }

    // ---- write ----

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        // A null value removes the key, so a later get returns the caller's default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            // SharedPreferences has no double type, so 2.5 is stored as the text "2.5". A get with
            // a Double default parses it back with Double.valueOf.
            editor.putString(key, value.toString());
        } else {
            // Any other object is stored as its toString text; get with a String default then
            // returns that text.
            editor.putString(key, value.toString());
        }
        // Nothing is returned, so a failed disk write is not reported to the caller.
        editor.apply();
    }

    public void putParam(String key, Object value) {
        put(key, value);
    }

    public void putValue(String key, Object value) {
        put(key, value);
    }

    /**
     * Per the Editor contract, a null value here has the same effect as remove.
     */
    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putStringSet(String key, Set<String> values) {
        prefs.edit().putStringSet(key, values).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }

    // ---- read ----

    /**
     * Reads the value stored under key, typed like the default; the default when nothing is
     * stored (or it was stored as another type).
     */
    public Object get(String key, Object defaultValue) {
        // The default's runtime type picks the typed getter. If the key holds another type, for
        // example an int read with a String default, the platform throws ClassCastException, and
        // the catch below returns the default instead.
        try {
            if (defaultValue instanceof String) {
                return prefs.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return prefs.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return prefs.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Float) {
                return prefs.getFloat(key, (Float) defaultValue);
            } else if (defaultValue instanceof Long) {
                return prefs.getLong(key, (Long) defaultValue);
            } else if (defaultValue instanceof Double) {
                // getAll is used because there is no getDouble. A Float stored through put(Float)
                // is widened, so 1.5f gives 1.5.
                Object storedValue = prefs.getAll().get(key);
                if (storedValue instanceof Float) {
                    return ((Float) storedValue).doubleValue();
                }
                // Text is parsed, and text that is not a number throws NumberFormatException,
                // which returns the default. Any other stored type also gives the default.
                return storedValue instanceof String ? Double.valueOf((String) storedValue) : defaultValue;
            }
            // A default of another type, or null, returns whatever is stored, of any type,
            // including a string set, or the default when the key is absent.
            Object stored = prefs.getAll().get(key);
            return stored != null ? stored : defaultValue;
        } catch (ClassCastException | NumberFormatException e) {
            return defaultValue;
        }
    }

    public Object getParam(String key, Object defaultValue) {
        return get(key, defaultValue);
    }

    public Object getValue(String key, Object defaultValue) {
        return get(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        // Per the SharedPreferences contract, the returned set must not be modified.
        return prefs.getStringSet(key, defaultValue);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public Map<String, ?> getAll() {
        // Per the SharedPreferences contract, the returned map must not be modified.
        return prefs.getAll();
    }
}
