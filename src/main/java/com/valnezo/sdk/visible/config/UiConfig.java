package com.valnezo.sdk.visible.config;

/**
 * The app's look settings for the SDK's panels.
 */
public interface UiConfig {
    /** Background color of the GIF panel. */
    int getPanelBackgroundColor();
}
