/*
 * Queued add operation that runs once the manager has a list for the current identity. Before
 * sending, invoke rejects the add if another change is in flight (-4), if the list already holds
 * 300 items (1), or if an item with the same type and code exists (2). Otherwise it posts the add
 * request and hands the reply to AddCollectionCallback together with the open id captured at send
 * time.
 */
package com.valnezo.store.collection;

import android.text.TextUtils;

import com.valnezo.sdk.SdkManager;
import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.store.emoji.model.collect.MessageContent;
import com.valnezo.store.emoji.model.collect.MessageList;
import com.valnezo.store.session.SessionToken;

import java.util.HashMap;

class AddCollectionTask extends CollectionManager.PendingOperation {
    final CollectionManager manager;
    final CollectionManager.CollectionType type;
    final String code;
    final DTOutcomeListener listener;

    AddCollectionTask(CollectionManager manager, DTOutcomeListener listener,
                      CollectionManager.CollectionType type, String code) {
        this.manager = manager;
        this.listener = listener;
        this.type = type;
        this.code = code;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        if (listener != null) {
            listener.onFailure(errorCode,
                    "CLS sync failed because of " + errorMsg);
        }
    }

    @Override
    public void invoke() {
        if (manager.modifying) {
            if (listener != null) {
                listener.onFailure(-4, "CLS Concurrent modification not supported.");
            }
            return;
        }
        // A missing list is replaced with an empty one so a first add can proceed; the 300 cap
        // only applies to an existing list.
        if (manager.collection == null) {
            manager.collection = new MessageList();
        } else if (manager.collection.size() >= 300) {
            if (listener != null) {
                listener.onFailure(1, "Collection reached max capacity.");
            }
            return;
        }
        boolean match = false;
        String c = code;
        if (type == CollectionManager.CollectionType.STICKER) {
            // Sticker codes may arrive as "@@" tokens; the decoded content is used for both the
            // duplicate check and the request, so a token and its plain code count as the same
            // item.
            c = SessionToken.decode(code).content;
        }
        for (MessageContent item : manager.collection) {
            if (TextUtils.equals(item.emojiType, type.typeName) &&
                    TextUtils.equals(item.emojiData.getCode(), c)) {
                match = true;
                break;
            }
        }
        if (match) {
            if (listener != null) {
                listener.onFailure(2, "Already in collection.");
            }
            return;
        }
        // send request
        HashMap<String, String> params = new HashMap<>();
        params.put("third_key", SdkManager.getCurrentUserId());
        params.put("emoji_type", type.typeName);
        params.put("emoji_data", c);
        params.put("ssl_res", "true");
        // Captured before sending so the callback can detect an account switch while the reply is
        // pending.
        String oid = manager.openId;
        // Set before the request, so any operation invoked meanwhile fails with -4 until the
        // callback clears it.
        manager.modifying = true;

        SdkManager.getResourceLoader().getJson("/user/collect/add", params,
                MessageContent.PARSER, new AddCollectionCallback(this, oid));
    }
}
