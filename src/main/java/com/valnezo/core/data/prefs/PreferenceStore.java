/*
 * String preferences keyed by Named values. The SharedPreferences file is missing when the store
 * is built with a null context, and every method then falls back: getString returns the default,
 * contains returns false, edit returns null, and putString does nothing.
 */
package com.valnezo.core.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.valnezo.core.callback.Named;

public class PreferenceStore {
    private SharedPreferences prefs;

    /**
     * Same key strings as TypedPreferences.Setting plus AD_CONFIG_TEXT, and the same default file
     * name, so entries are shared between the two classes.
     */
    public enum Key implements Named {
        DEVICE_IDENTITY("a_idt"),
        USER_ID("a_uen"),
        USER_NAME("a_ism"),
        USER_GENDER("a_Uer"),
        USER_ADDRESS("a_Drd"),
        USER_EMAIL("a_meA"),
        USER_PHONE("a_EAP"),
        OPEN_ID("a_oon"),
        DT_LOG_READ_HEAD("r_head"),
        DT_LOG_READ_POINTER("r_ptr"),
        DT_LOG_WRITE_HEAD("r-head"),
        DT_LOG_WRITE_POINTER("r-ptr"),
        EVENT_UPLOAD_TIME("e_tim"),
        EVENT_UPLOAD_INTERVAL("e_val"),
        WHITELIST_SYNC_TIME("t_swi"),
        CONFIG_TEXT("c_cCt"),
        AD_CONFIG_TEXT("c_ACt");

        private String keyName;

        @Override
        public String getName() {
            return keyName;
        }

        Key(String name) {
            keyName = name;
        }
    }

    public String getString(Named key, String defVal) {
        return prefs != null
                ? prefs.getString(key.getName(), defVal)
                : defVal;
    }

    public boolean contains(Named key) {
        return (prefs != null && prefs.contains(key.getName()));
    }

    public PreferenceStore(Context context) {
        this("valnezo.api.plus.STATUS", context);
    }

    public SharedPreferences.Editor edit() {
        return prefs == null ? null : prefs.edit();
    }

    public void putString(Named key, String value) {
        if (prefs != null) {
            // apply updates memory at once and writes to disk in the background.
            prefs.edit().putString(key.getName(), value).apply();
        }
    }

    public PreferenceStore(String name, Context context) {
        if (context != null) {
            // Mode 0 is Context.MODE_PRIVATE.
            prefs = context.getSharedPreferences(name, 0);
        }
    }
}
