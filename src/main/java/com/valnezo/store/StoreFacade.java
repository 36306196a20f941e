/*
 * Static entry points for the store; each one forwards to PackageFetcher, or to SdkFacade for the
 * GIF keyboard config, and holds no state of its own. Because these methods are package-private,
 * callers must be in the com.valnezo.store package.
 */
package com.valnezo.store;

import android.content.Context;

import com.valnezo.sdk.SdkFacade;
import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.sdk.visible.config.DTGifKeyboardConfigProvider;
import com.valnezo.store.collection.CollectionManager;
import com.valnezo.store.visible.callback.CollectionExistsCallback;
import com.valnezo.store.visible.config.DTStoreCollectionManagerConfigProvider;
import com.valnezo.store.visible.config.DTStoreDefaultCollectionManagerConfigProvider;
import com.valnezo.store.visible.messaging.DTStoreSendMessageListener;
import com.valnezo.store.widget.DTStoreEditView;
import com.valnezo.store.widget.DTStoreKeyboard;

public class StoreFacade {

    /**
     * Hands PackageFetcher the application context rather than the one given, so whatever it keeps
     * does not tie up an Activity.
     */
    static void init(Context context, String appId, String appSecret) {
        PackageFetcher.init(context.getApplicationContext(), appId, appSecret);
    }

    static void reset() {
        PackageFetcher.reset();
    }

    static void setGifConfig(DTGifKeyboardConfigProvider provider) {
        SdkFacade.setGifKeyboardConfigProvider(provider);
    }

    /**
     * Forwards to PackageFetcher.addCollection, which is where the listener's outcome is decided.
     */
    static void addCollection(CollectionManager.CollectionType type, String collectionId, DTOutcomeListener listener) {
        PackageFetcher.addCollection(type, collectionId, listener);
    }

    /**
     * A null provider installs a new DTStoreDefaultCollectionManagerConfigProvider, so this method
     * never leaves collectionConfigProvider null; a non-null one replaces the current provider
     * outright.
     */
    static void setCollectionConfig(DTStoreCollectionManagerConfigProvider provider) {
        if (provider != null) {
            PackageFetcher.collectionConfigProvider = provider;
        } else {
            PackageFetcher.collectionConfigProvider = new DTStoreDefaultCollectionManagerConfigProvider();
        }

    }

    static void setSendListener(DTStoreSendMessageListener listener) {
        PackageFetcher.setSendMessageListener(listener);
    }

    static void release() {
        PackageFetcher.release();
    }

    static void setKeyboard(DTStoreKeyboard keyboard) {
        PackageFetcher.setKeyboard(keyboard);
    }

    static void setEditView(DTStoreEditView editView) {
        PackageFetcher.setEditView(editView);
    }

    /**
     * The result arrives through the CollectionExistsCallback, not as a return value.
     */
    static void checkCollectionExists(CollectionManager.CollectionType type, String collectionId, CollectionExistsCallback callback) {
        PackageFetcher.checkCollectionExists(type, collectionId, callback);
    }

    static void queryCollection(CollectionManager.CollectionType type, String collectionId, DTOutcomeListener listener) {
        PackageFetcher.queryCollection(type, collectionId, listener);
    }
}
