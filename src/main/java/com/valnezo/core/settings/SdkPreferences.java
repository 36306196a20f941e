package com.valnezo.core.settings;

import android.content.Context;

import com.valnezo.core.data.prefs.PreferenceStore;

/**
 * The SDK's settings file (a PreferenceStore); get gives the default file.
 */
public class SdkPreferences extends PreferenceStore {

    public SdkPreferences(String name, Context context) {
        super(name, context);
    }

    public static SdkPreferences get(Context context) {
        return new SdkPreferences("valnezo.api.plus.STATUS", context);
    }
}
