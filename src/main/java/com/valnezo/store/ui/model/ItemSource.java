package com.valnezo.store.ui.model;

/**
 * The items of a keyboard grid page that loads them (the collection): state is a LoadState while
 * loading or after a failure, else the loaded StoreItem array.
 */
public class ItemSource {
    public enum LoadState {
        INITIALIZING,
        FAILED
    }

    public volatile Object state = LoadState.INITIALIZING;

    public ItemSource() {
    }

    public ItemSource(Object state) {
        this.state = state;
    }
}
