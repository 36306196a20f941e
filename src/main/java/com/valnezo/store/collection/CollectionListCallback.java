/*
 * Handles the reply to the full collection list request. On success it persists the open id and
 * list JSON, installs both in the manager, marks it as synced and runs every queued operation. On
 * failure it drops queued operations older than a minute and, if any remain, schedules a new sync
 * attempt in ten seconds. Both paths run on the background scheduler.
 */
package com.valnezo.store.collection;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.valnezo.core.CompletionCallback;
import com.valnezo.core.SuccessCallback;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.store.emoji.model.collect.MessageList;

import java.util.Iterator;

class CollectionListCallback implements SuccessCallback {
    final ListSyncCallback parent;
    final String openId;

    CollectionListCallback(ListSyncCallback parent, String openId) {
        this.parent = parent;
        this.openId = openId;
    }

    public void onLoaded(final MessageList response) {
        TaskScheduler.runOnBackground(() -> saveCollection(openId, response));
    }

    private void saveCollection(String oid, final MessageList list) {
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor preferenceEditor = parent.manager.preferences.edit();
        // With a null editor nothing is persisted or installed, yet loading is still cleared and
        // queued operations still run against the previous state.
        if (preferenceEditor != null) {
            preferenceEditor.putString(CollectionManager.StorageKey.OPEN_ID.getName(), oid);
            parent.manager.openId = oid;
            parent.manager.collection = list;
            if (list == null) {
                preferenceEditor.putString(CollectionManager.StorageKey.LIST.getName(), null);
            } else {
                preferenceEditor.putString(CollectionManager.StorageKey.LIST.getName(),
                        list.toJson().toString());
            }
            preferenceEditor.apply();
        }
        parent.manager.loading = false;
        // With syncing set, later identity checks for the same open id serve queued operations
        // from memory without another list request.
        parent.manager.syncing = true;
        for (CompletionCallback op : parent.manager.pendingOperations) {
            op.invoke();
        }
        parent.manager.pendingOperations.clear();
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        TaskScheduler.runOnBackground(() -> onSyncFailure(errorCode, errorMsg));
    }

    @Override
    public void onSuccess(Object o) {
        onLoaded((MessageList) o);
    }

    private void onSyncFailure(int errorCode, String errorMsg) {
        long timeNow = System.currentTimeMillis();
        Iterator <CollectionManager.PendingOperation> iter = parent.manager.pendingOperations.iterator();
        while (iter.hasNext()) {
            CollectionManager.PendingOperation op = iter.next();
            // Example: an operation created 70 000 ms ago gets 20001 and is removed; one created
            // 30 000 ms ago stays queued for the retry.
            if ((timeNow - op.createdAt) > 60_000) {
                op.onFailure(20001, "CLS sync failed with code " +
                        errorCode + " because of " + errorMsg);
                iter.remove();
            }
        }

        if (!parent.manager.pendingOperations.isEmpty()) {
            // The retry re-enters the manager's ready path with no new operation; because loading
            // is cleared below, that pass can issue a fresh list request.
            TaskScheduler.backgroundHandler.postDelayed(this::retryPending, 10_000L);
        }
        parent.manager.loading = false;
    }

    private void retryPending() {
        CollectionManager.enqueueOperation(parent.manager, null);
    }
}
