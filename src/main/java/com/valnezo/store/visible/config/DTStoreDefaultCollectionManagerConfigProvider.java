package com.valnezo.store.visible.config;

/**
 * Default collection settings: the collection tab is shown.
 */
public class DTStoreDefaultCollectionManagerConfigProvider implements DTStoreCollectionManagerConfigProvider {
    @Override
    public boolean isCollectionEnabled() {
        return true;
    }
}
