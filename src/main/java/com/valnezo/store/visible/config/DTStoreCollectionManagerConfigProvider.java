package com.valnezo.store.visible.config;

/**
 * The app's settings for the collection (favorites) keyboard page.
 */
public interface DTStoreCollectionManagerConfigProvider {
    /** Whether the collection tab is shown on the keyboard. */
    boolean isCollectionEnabled();
}
