/*
 * Adapts a package meta result to a ValueCallback2: a non-null EmojiPackage goes to onValue, a
 * null one becomes failure 404 with "Package meta is empty.", and failures from the request are
 * passed on unchanged.
 */
package com.valnezo.store.remote.request;

import com.valnezo.core.SuccessCallback;
import com.valnezo.core.ValueCallback2;
import com.valnezo.store.emoji.model.EmojiPackage;

final class PackageMetaCallback implements SuccessCallback {
    final ValueCallback2 callback;

    PackageMetaCallback(ValueCallback2 callback) {
        this.callback = callback;
    }


    public void onPackageLoaded(EmojiPackage emojiPackage2) {
        if (emojiPackage2 != null) {
            callback.onValue(emojiPackage2);
        } else {
            callback.onFailure(404, "Package meta is empty.");
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be an EmojiPackage or null; another type fails the cast.
        onPackageLoaded((EmojiPackage) result);
    }

    @Override
    public void onFailure(int code, String message) {
        callback.onFailure(code, message);
    }
}
