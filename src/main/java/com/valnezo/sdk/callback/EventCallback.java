package com.valnezo.sdk.callback;

import com.valnezo.sdk.model.DTImage;

/**
 * The app's listener for GIFs the user sends from the SDK's panels.
 */
public interface EventCallback {
    void onEvent(DTImage image);
}
