/*
 * Adapts a SuccessCallback to the ValueCallback2 shape used by the category code request,
 * forwarding each value to onSuccess and each failure code and message to onFailure unchanged.
 */
package com.valnezo.store.remote.request;

import android.util.Pair;

import com.valnezo.core.SuccessCallback;
import com.valnezo.core.ValueCallback2;
import com.valnezo.store.emoji.model.pack.EmojiCategory;
import java.util.Map;

final class CategoryCallback implements ValueCallback2<Pair<Long, Map<String, EmojiCategory>>> {
    final SuccessCallback callback;

    CategoryCallback(SuccessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onValue(
            Pair<Long, Map<String, EmojiCategory>> value) {
        // The pair of expiry and category map is passed through as is, with no null check.
        callback.onSuccess(value);
    }

    @Override
    public void onFailure(int code,
                          String message) {
        callback.onFailure(code, message);
    }
}
