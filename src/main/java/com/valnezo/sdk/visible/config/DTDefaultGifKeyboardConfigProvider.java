package com.valnezo.sdk.visible.config;

/**
 * Default GIF panel settings: pages of 20.
 */
public class DTDefaultGifKeyboardConfigProvider implements DTGifKeyboardConfigProvider {
    @Override
    public int getPageSize() {
        return 20;
    }
}
