/*
 * Runnable that adds one collection when it runs. It wraps the type and id into a single-pair
 * list. It then passes that list and the listener to addCollections on the collectionManager of
 * the shared PackageFetcher instance.
 */
package com.valnezo.store;

import android.util.Pair;

import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.store.collection.CollectionManager;

import java.util.ArrayList;
import java.util.List;

final class CollectionAddTask implements Runnable {
    final CollectionManager.CollectionType type;
    final String collectionId;
    final DTOutcomeListener listener;

    CollectionAddTask(CollectionManager.CollectionType type,
                      String collectionId,
                      DTOutcomeListener listener) {
        this.type = type;
        this.collectionId = collectionId;
        this.listener = listener;
    }

    @Override
    public void run() {
        // addCollections takes a list, so this single request goes out as a one-element batch; the
        // capacity of 1 matches that.
        List<Pair<CollectionManager.CollectionType, String>> list =
                new ArrayList<>(1);
        Pair<CollectionManager.CollectionType, String> pair =
                new Pair<>(type, collectionId);
        list.add(pair);
        PackageFetcher.instance.collectionManager.addCollections(list, listener);
    }
}
