/*
 * Hands a CollectionManager result to a listener on a background task. When invoked, the listener
 * receives a copy of the manager's collection, or null if the collection is null. On failure, the
 * init-failure listener runs instead, and the error code and message are not passed on.
 */
package com.valnezo.store.collection;

import com.valnezo.core.task.TaskScheduler;
import com.valnezo.store.collection.CollectionManager.CollectionListener;
import com.valnezo.store.collection.CollectionManager.PendingOperation;

import java.util.ArrayList;

class CollectionInitCallback extends PendingOperation {

    final CollectionManager manager;
    final CollectionListener callback;
    final CollectionManager.CollectionInitCallback listener;

    CollectionInitCallback(CollectionManager manager, CollectionListener callback, CollectionManager.CollectionInitCallback listener) {
        this.manager = manager;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public void invoke() {
        CollectionListener collectionListener = this.callback;
        TaskScheduler.runOnBackground(() -> deliverCollection(collectionListener));
    }

    @Override
    public void onFailure(int code, String errMsgs) {
        TaskScheduler.runOnBackground(listener::onCollectionInitFailure);
    }

    private void deliverCollection(CollectionListener collectionListener) {
        if (this.manager.collection != null) {
            // The listener gets a fresh ArrayList, so later changes to manager.collection do not
            // show up in what it received.
            collectionListener.update(new ArrayList(this.manager.collection));
        } else {
            collectionListener.update(null);
        }
    }
}
