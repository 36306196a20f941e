/*
 * Handles the server reply to a remove request on the background scheduler. When the open id is
 * unchanged and the reply is the string "true", every cached item matching one of the removed type
 * and code pairs is dropped, the list is saved, and the listener gets onSuccess. Any other reply
 * reports 500, and a changed open id reports -3. Every reply path clears the modifying flag and
 * notifies listeners; a transport failure clears the flag and reports the error.
 */
package com.valnezo.store.collection;

import android.text.TextUtils;
import android.util.Pair;

import com.valnezo.core.SuccessCallback;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.store.emoji.model.collect.MessageContent;

import java.util.ArrayList;
import java.util.Iterator;

class RemoveCollectionCallback implements SuccessCallback {
    final RemoveCollectionTask task;
    final String code;
    final ArrayList items;

    RemoveCollectionCallback(RemoveCollectionTask task, String oid,
                             ArrayList<Pair<CollectionManager.CollectionType, String>> targets) {
        this.task = task;
        this.code = oid;
        this.items = targets;
    }

    public void onLoaded(String response) {
        String oid = code;
        DTOutcomeListener listener = task.listener;
        ArrayList<Pair <CollectionManager.CollectionType, String>>
                pairs = items;
        TaskScheduler.runOnBackground(() -> handleRemoveResult(oid, response, pairs, listener));
    }

    private void handleRemoveResult(String oid, String response,
                                    ArrayList<Pair <CollectionManager.CollectionType, String>>
                                            pairs, DTOutcomeListener listener) {
        if (TextUtils.equals(oid, task.manager.openId)) {
            // Only the exact string "true" counts as success; any other text or null is treated as
            // a server error.
            if (TextUtils.equals("true", response)) {
                for (Pair<CollectionManager.CollectionType, String> p : pairs) {
                    Iterator<MessageContent> iterator = task.manager.collection.iterator();
                    while (iterator.hasNext()) {
                        MessageContent item = iterator.next();
                        // Matching uses the type name and the decoded code, so the pairs must
                        // already hold decoded sticker codes, as RemoveCollectionTask builds them.
                        if (TextUtils.equals(p.first.typeName, item.emojiType) &&
                                TextUtils.equals(p.second, item.emojiData.getCode())) {
                            // Removing through the iterator allows deletion during the scan, and
                            // every duplicate of a pair is removed, not just the first.
                            iterator.remove();
                        }
                    }
                    // The list is saved once per pair, so removing three pairs writes preferences
                    // three times.
                    task.manager.saveCollection();
                }
                if (listener != null) {
                    listener.onSuccess();
                }
            } else {
                if (listener != null) {
                    listener.onFailure(500, "CLS Server returned error response.");
                }
            }
        } else {
            if (listener != null) {
                listener.onFailure(-3, "CLS OpenID changed while waiting for response.");
            }
        }
        task.manager.modifying = false;
        // Listeners are notified even when nothing was removed, so they always see the state after
        // the reply.
        task.manager.notifyListeners();
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        DTOutcomeListener listener = task.listener;
        TaskScheduler.runOnBackground(() -> handleRemoveFailure(listener, errorCode, errorMsg));
    }

    @Override
    public void onSuccess(Object o) {
        onLoaded((String) o);
    }

    private void handleRemoveFailure(DTOutcomeListener listener, int errorCode, String errorMsg) {
        if (listener != null) {
            listener.onFailure(errorCode, "CLS delete failed because of " + errorMsg);
        }
        // Cleared so later changes are not rejected with -4 after a failed request.
        task.manager.modifying = false;
    }
}
