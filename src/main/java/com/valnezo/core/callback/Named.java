/*
 * Supplies a string name, which PreferenceStore uses as the preference key.
 */
package com.valnezo.core.callback;

public interface Named {
    String getName();
}
