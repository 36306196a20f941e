package com.valnezo.store;

/** Backend paths the store SDK tests look for. */
final class EmojiStoreRoutes_paths {
    static final String AUTH = "/private/v2/user/auth";
    static final String COLLECTION_LIST = "/private/v2/user/collect/list";

    private EmojiStoreRoutes_paths() {
    }
}
