package com.valnezo.sdk.visible.config;

/**
 * The app's settings for the GIF search panel.
 */
public interface DTGifKeyboardConfigProvider {
    /** How many GIFs one page of the panel loads. */
    int getPageSize();
}
