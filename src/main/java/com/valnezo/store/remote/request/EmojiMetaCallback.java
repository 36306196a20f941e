/*
 * Bridges a raw single-object result to a ValueCallback2 for emoticon lookups: a present Emoticon
 * goes to onValue, a null one becomes onFailure with code 404 and a fixed message, and upstream
 * failures pass through unchanged.
 */
package com.valnezo.store.remote.request;

import com.valnezo.core.SuccessCallback;
import com.valnezo.core.ValueCallback2;
import com.valnezo.store.emoji.model.Emoticon;

final class EmojiMetaCallback implements SuccessCallback {
    final ValueCallback2 callback;

    EmojiMetaCallback(ValueCallback2 callback) {
        this.callback = callback;
    }


    public void onEmojiLoaded(Emoticon emoji) {
        if (emoji != null) {
            callback.onValue(emoji);
        } else {
            callback.onFailure(404, "Sticker meta is empty.");
        }
    }

    @Override
    public void onSuccess(Object result) {
        onEmojiLoaded((Emoticon) result);
    }

    @Override
    public void onFailure(int code, String message) {
        callback.onFailure(code, message);
    }
}
