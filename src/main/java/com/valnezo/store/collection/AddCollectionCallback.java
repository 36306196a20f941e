/*
 * Receives the server's answer to an add-to-collection request and moves handling onto the
 * background scheduler. There the returned item goes to the front of the shared collection, is
 * persisted, and is reported to the caller's listener. The open id captured when the request was
 * sent is compared with the manager's current one, so a reply for an account that has since
 * changed is reported as failure -3 instead of being applied.
 */
package com.valnezo.store.collection;

import android.text.TextUtils;

import com.valnezo.core.SuccessCallback;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.store.emoji.model.collect.MessageContent;

class AddCollectionCallback implements SuccessCallback {
    final AddCollectionTask task;
    final String code;

    AddCollectionCallback(AddCollectionTask task, String oid) {
        this.task = task;
        this.code = oid;
    }

    public void onLoaded(MessageContent response) {
        String oid = code;
        DTOutcomeListener listener = task.listener;
        TaskScheduler.runOnBackground(() -> handleAddResult(oid, response, listener));
    }

    private void handleAddResult(String oid, MessageContent response,
                                 DTOutcomeListener listener) {
        if (TextUtils.equals(oid, task.manager.openId)) {
            if (response != null) {
                // Adding at the front keeps the newest item first, the same position MoveToTopTask
                // targets.
                task.manager.collection.addFirst(response);
                task.manager.saveCollection();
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
        // Clearing modifying lets the next queued change run instead of failing with -4; listeners
        // then get a copy of the updated list.
        task.manager.modifying = false;
        task.manager.notifyListeners();
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        DTOutcomeListener listener = task.listener;
        TaskScheduler.runOnBackground(() -> handleAddFailure(listener, errorCode, errorMsg));
    }

    @Override
    public void onSuccess(Object o) {
        onLoaded((MessageContent) o);
    }

    private void handleAddFailure(DTOutcomeListener listener, int errorCode, String errorMsg) {
        if (listener != null) {
            listener.onFailure(errorCode, "CLS add failed because of " + errorMsg);
        }
        // A transport failure must also clear modifying, or every later add, remove or move would
        // keep failing with -4.
        task.manager.modifying = false;
    }
}
