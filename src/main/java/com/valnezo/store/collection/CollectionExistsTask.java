/*
 * Queued query that reports through onSuccess whether an item of the given type and code is in the
 * cached collection. It runs only once the manager is ready, fails with -4 while a change is
 * pending and with -2 if no list was loaded, and makes no network request of its own.
 */
package com.valnezo.store.collection;

import android.text.TextUtils;
import android.util.Log;

import com.valnezo.store.emoji.model.collect.MessageContent;
import com.valnezo.store.session.SessionToken;

class CollectionExistsTask extends CollectionManager.PendingOperation {
    final CollectionManager manager;
    final com.valnezo.store.visible.callback.CollectionExistsCallback callback;
    final CollectionManager.CollectionType type;
    final String emojiCode;

    CollectionExistsTask(CollectionManager manager,
                         com.valnezo.store.visible.callback.CollectionExistsCallback callback,
                         CollectionManager.CollectionType type, String emojiCode) {
        this.manager = manager;
        this.callback = callback;
        this.type = type;
        this.emojiCode = emojiCode;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        Log.w("ValnezoStore", "Collection manager faced error " + errorCode + " " + errorMsg);
        // The sync error detail is only logged; the caller always sees the generic 20001 code.
        callback.onFailure(20001, "Collection Manager internal error.");
    }

    @Override
    public void invoke() {
        if (manager.modifying) {
            callback.onFailure(-4, "CLS Concurrent modification not supported.");
            return;
        }
        if (manager.collection == null) {
            callback.onFailure(-2, "CLS Unknown init error.");
            return;
        }
        boolean match = false;
        String code = emojiCode;
        if (type == CollectionManager.CollectionType.STICKER) {
            // Sticker codes are decoded exactly as AddCollectionTask does, so this check agrees
            // with the duplicate check an add would make.
            code = SessionToken.decode(emojiCode).content;
        }
        for (MessageContent item : manager.collection) {
            if (TextUtils.equals(item.emojiType, type.typeName)
                    && TextUtils.equals(item.emojiData.getCode(), code)) {
                match = true;
                break;
            }
        }
        callback.onSuccess(match);
    }
}
