/*
 * Receives the user identity after an auth request and decides how queued operations get a list.
 * It first queues its own operation; if the identity matches the cached open id and a list is in
 * memory, the queue runs at once. Otherwise it tries the list stored in preferences for that open
 * id, and if the manager is neither synced nor already loading, it requests the list from the
 * server through CollectionListCallback. On auth failure, operations waiting over a minute are
 * failed and a retry is scheduled.
 */
package com.valnezo.store.collection;

import android.text.TextUtils;

import com.valnezo.core.CompletionCallback;
import com.valnezo.json.wrap.ParsedArray;
import com.valnezo.net.auth.AppIdentityProvider;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.sdk.SdkManager;
import com.valnezo.store.emoji.model.collect.MessageList;

import java.util.HashMap;
import java.util.Iterator;

class ListSyncCallback implements AppIdentityProvider.Callback {
    final CollectionManager manager;
    final AppIdentityProvider request;
    final CollectionManager.PendingOperation pending;

    ListSyncCallback(CollectionManager manager, CollectionManager.PendingOperation op,
                     AppIdentityProvider request) {
        this.manager = manager;
        this.pending = op;
        this.request = request;
    }

    @Override
    public void onValue(AppIdentityProvider.UserIdentity response) {
        if (pending != null) {
            // A null pending operation, as used by retries, adds nothing and only drives the sync.
            manager.pendingOperations.add(pending);
        }
        String openId = response.openId;
        boolean listExpired = true;

        // A different open id means the cached list belongs to another account, so syncing is
        // cleared to force a server fetch below.
        if (TextUtils.equals(openId, manager.openId)) {
            if (manager.collection != null) {
                for (CompletionCallback callback : manager.pendingOperations) {
                    callback.invoke();
                }
                manager.pendingOperations.clear();
            } else {
                manager.syncing = false;
            }
        } else {
            manager.syncing = false;
        }

        // fall back to the stored list when it belongs to the same open id
        if (!(manager.pendingOperations).isEmpty()) {
            String key = manager.preferences.getString(CollectionManager.StorageKey.OPEN_ID, null);
            if (TextUtils.equals(openId, key)) {
                if (manager.preferences.contains(CollectionManager.StorageKey.LIST)) {
                    String listStr = manager.preferences.getString(CollectionManager.StorageKey.LIST, null);

                    // A stored key with a null value counts as a known empty state: the collection
                    // becomes null and the queue still runs, so tasks needing a list report -2
                    // while an add starts a fresh one.
                    if (listStr == null) {
                        manager.collection = null;
                        listExpired = false;
                    } else {
                        ParsedArray array = ParsedArray.parse(listStr);
                        // If the stored JSON does not parse, listExpired stays true and the queue
                        // waits for the server list.
                        if (array != null) {
                            manager.collection = new MessageList(array.array);
                            listExpired = false;
                        }
                    }
                }
                if (!listExpired) {
                    // Adopts the stored open id, which here equals the identity just received.
                    manager.openId = key;
                    for (CompletionCallback callback : manager.pendingOperations) {
                        callback.invoke();
                    }
                    manager.pendingOperations.clear();
                }
            }
        }

        // A server list is still requested after serving from storage unless one is installed or
        // already in flight, so the stored copy is replaced when the reply arrives.
        if (!manager.syncing && !manager.loading) {
            manager.loading = true;
            HashMap<String, String> params = new HashMap<>();
            params.put("third_key", SdkManager.getCurrentUserId());
            params.put("ssl_res", "true");
            request.getJson("/user/collect/list", params, MessageList.PARSER,
                    new CollectionListCallback(this, openId));
        }
    }

    private void reloadCollection() {
        CollectionManager.enqueueOperation(manager, null);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        long timeNow = System.currentTimeMillis();
        Iterator <CollectionManager.PendingOperation> iter = manager.pendingOperations.iterator();
        while (iter.hasNext()) {
            CollectionManager.PendingOperation op = iter.next();
            // Example: an operation queued 61 000 ms ago fails with 20001 and is dropped, while
            // one queued 5 000 ms ago waits for the retry ten seconds later.
            if ((timeNow - op.createdAt) > 60_000) {
                op.onFailure(20001, "CLS sync failed with code " + errorCode + " because of " + errorMsg);
                iter.remove();
            }
        }
        if (!manager.pendingOperations.isEmpty()) {
            TaskScheduler.backgroundHandler.postDelayed(this::reloadCollection, 10_000L);
        }
        // Reset so the retry's identity callback is allowed to issue a list request.
        manager.loading = false;
    }
}
