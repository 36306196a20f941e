/*
 * A PreferenceStore opened under the file name the caller passes, with no behavior of its own.
 */
package com.valnezo.core.data.prefs;

import android.content.Context;

/**
 * A named PreferenceStore file.
 */
public class StoredPreferences extends PreferenceStore {

    public StoredPreferences(String name, Context context) {
        super(name, context);
    }
}
