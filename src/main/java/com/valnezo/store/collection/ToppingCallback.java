/*
 * Handles the reply to a request that moves collection items to the top, with MoveToTopTask
 * supplying the manager and the outcome listener. On success, a background task checks that the
 * captured guid equals the manager's openId; if so, it moves every collection item matching one of
 * the (type, key) pairs to the front, saves and notifies. The outcome listener then hears success.
 * On failure, the listener gets a prefixed message. Both paths finish by setting the manager's
 * modifying flag to false.
 */
package com.valnezo.store.collection;

import android.text.TextUtils;
import android.util.Pair;

import com.valnezo.core.SuccessCallback;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.store.collection.CollectionManager.CollectionType;
import com.valnezo.store.emoji.model.collect.MessageContent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

class ToppingCallback implements SuccessCallback {

    final MoveToTopTask owner;
    final String guid;
    final ArrayList pairs;

    ToppingCallback(MoveToTopTask owner, String guid, ArrayList pairs) {
        this.owner = owner;
        this.guid = guid;
        this.pairs = pairs;
    }

    public void handleSuccess(String openid) {
        // The guid captured at construction is what applyTopping compares with openId; the string
        // passed in is not used beyond the cast in onSuccess.
        String str = this.guid;
        ArrayList arrayList = this.pairs;
        DTOutcomeListener dTOutcomeListener = this.owner.listener;
        TaskScheduler.runOnBackground(() -> applyTopping(str, arrayList, dTOutcomeListener));
    }

    @Override
    public void onFailure(int code, String failureMessage) {
        DTOutcomeListener dTOutcomeListener = this.owner.listener;
        TaskScheduler.runOnBackground(() -> notifyToppingFailed(dTOutcomeListener, code, failureMessage));
    }

    @Override
    public void onSuccess(Object obj) {
        handleSuccess((String) obj);
    }

    private void applyTopping(String openid, ArrayList arrayList, DTOutcomeListener dTOutcomeListener) {
        if (TextUtils.equals(openid, this.owner.manager.openId)) {
            LinkedList arrayList2 = new LinkedList();
            // Pairs are walked last to first, and each match is removed and collected; each is
            // then pushed to the front in collected order, so the moved items end up in pair
            // order. Pairs [P1, P2] collect [I2, I1] and leave [I1, I2, ...] at the front. One
            // pair moves every item it matches.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                Pair pair = (Pair) arrayList.get(size);
                Iterator it = this.owner.manager.collection.iterator();
                while (it.hasNext()) {
                    MessageContent mmMessageContent = (MessageContent) it.next();
                    if (TextUtils.equals(((CollectionType) pair.first).typeName, mmMessageContent.type)) {
                        if (TextUtils.equals((CharSequence) pair.second, mmMessageContent.data.getKey())) {
                            arrayList2.add(mmMessageContent);
                            it.remove();
                        }
                    }
                }
            }
            Iterator listIterator = arrayList2.listIterator();
            while (listIterator.hasNext()) {
                MessageContent mmMessageContent2 = (MessageContent) listIterator.next();
                this.owner.manager.collection.addFirst(mmMessageContent2);
            }
            this.owner.manager.saveCollection();
            this.owner.manager.notifyListeners();
        }
        // Success is reported even when the guid did not match and nothing moved.
        if (dTOutcomeListener != null) {
            dTOutcomeListener.onSuccess();
        }
        this.owner.manager.modifying = false;
    }

    private void notifyToppingFailed(DTOutcomeListener dTOutcomeListener, int code, String reason) {
        if (dTOutcomeListener != null) {
            dTOutcomeListener.onFailure(code, "CLS topping failed because of " + reason);
        }
        this.owner.manager.modifying = false;
    }
}
