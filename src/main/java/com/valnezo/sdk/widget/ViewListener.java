package com.valnezo.sdk.widget;

/**
 * Told when the GIF panel attached to a view opens or closes.
 */
public interface ViewListener {
    void onVisibilityChanged(boolean visible);
}
