package com.ixdetec.baseframe.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Values in named preference files. A list is stored as a JSON array of its items' text (marked
 * so getObject gives a list back); any other object as its text.
 */
public class PreferenceUtils {
    private static final String LIST_MARK = "\u0001list:";

    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String file, String key) {
        Object value = prefs(context, file).getAll().get(key);
        return value == null ? null : String.valueOf(value);
    }

    public static int getInt(Context context, String file, String key) {
        return prefs(context, file).getInt(key, 0);
    }

    public static Object getObject(Context context, String file, String key) {
        String text = getString(context, file, key);
        if (text != null && text.startsWith(LIST_MARK)) {
            try {
                JSONArray array = new JSONArray(text.substring(LIST_MARK.length()));
                List<String> list = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
                return list;
            } catch (Exception e) {
                return null;
            }
        }
        return text;
    }

    public static void put(Context context, String file, String key, String value) {
        prefs(context, file).edit().putString(key, value).apply();
    }

    public static void put(Context context, String file, String key, int value) {
        prefs(context, file).edit().putInt(key, value).apply();
    }

    public static void put(Context context, String file, String key, Object value) {
        if (value instanceof Integer) {
            put(context, file, key, ((Integer) value).intValue());
        } else if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) array.put(String.valueOf(item));
            put(context, file, key, LIST_MARK + array);
        } else {
            put(context, file, key, value == null ? null : String.valueOf(value));
        }
    }

    public static void putObject(Context context, String file, String key, Object value) {
        put(context, file, key, value);
    }

    /** Stores the list as the file's "list" entry. */
    public static void putList(Context context, String file, List<String> list) {
        put(context, file, "list", (Object) list);
    }

    public static void clear(Context context, String file) {
        prefs(context, file).edit().clear().apply();
    }
}
