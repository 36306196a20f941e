/*
 * Typed access to a SharedPreferences file held through ValueHolder, addressed by PrefKey values
 * rather than raw strings. Each put opens an editor and calls apply, which updates memory at once
 * and writes to disk asynchronously. Setting lists the keys kept in the default file, while
 * TaskScheduler supplies its own keys and file.
 */
package com.valnezo.a.codec;

import android.content.Context;
import android.content.SharedPreferences;

public class TypedPreferences extends ValueHolder<SharedPreferences> {
    public interface PrefKey {
        String getKey();
    }

    public int getInt(PrefKey prefKey, int defaultValue) {
        return getValue().getInt(prefKey.getKey(), defaultValue);
    }

    public void putInt(PrefKey prefKey, int value) {
        getValue().edit().putInt(prefKey.getKey(), value).apply();
    }

    public static TypedPreferences create(Context context) {
        return new TypedPreferences(context);
    }

    public long getLong(PrefKey prefKey, long defaultValue) {
        return getValue().getLong(prefKey.getKey(), defaultValue);
    }

    public void putLong(PrefKey prefKey, long value) {
        getValue().edit().putLong(prefKey.getKey(), value).apply();
    }

    public String getString(PrefKey prefKey, String defaultValue) {
        return getValue().getString(prefKey.getKey(), defaultValue);
    }

    public void putString(PrefKey prefKey, String value) {
        getValue().edit().putString(prefKey.getKey(), value).apply();
    }

    /**
     * Returns a fresh editor; its changes stay pending until the caller commits or applies them.
     */
    public SharedPreferences.Editor edit() {
        return getValue().edit();
    }

    /**
     * Same key strings and default file name as PreferenceStore.Key, so both classes share these
     * entries. The read and write head keys differ only by underscore versus hyphen.
     */
    public enum Setting implements PrefKey {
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
        CONFIG_TEXT("c_cCt");

        private String keyName;

        @Override
        public String getKey() {
            return keyName;
        }

        Setting(String key) {
            keyName = key;
        }
    }

    public TypedPreferences(Context context) {
        this("valnezo.api.plus.STATUS", context);
    }

    public TypedPreferences(String fileName, Context context) {
        // Mode 0 is Context.MODE_PRIVATE; context must be non-null here.
        super(context.getSharedPreferences(fileName, 0));
    }
}
