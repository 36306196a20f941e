package com.valnezo.sdk.visible.config;

/**
 * Default look: a white GIF panel.
 */
public class DefaultUiConfig implements UiConfig {
    @Override
    public int getPanelBackgroundColor() {
        return 0xffffffff;
    }
}
