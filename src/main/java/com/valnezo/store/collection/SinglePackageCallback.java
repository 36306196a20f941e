/*
 * Completes a single-package detail load started by fetchPackage. On the background handler it
 * caches the model under the requested guid, writes it and its emojis into EventStore, and then
 * passes it to the caller. Failures go straight to the caller on the reporting thread.
 */
package com.valnezo.store.collection;

import android.os.Handler;

import com.valnezo.core.ValueCallback2;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.store.emoji.model.pack.PackageModel;
import com.ixdetec.bqmmsdk.storage.EventStore;

class SinglePackageCallback implements ValueCallback2<PackageModel> {

    final EmojiPackageManager manager;
    final String guid;
    final ValueCallback2 callback;

    SinglePackageCallback(EmojiPackageManager manager, String guid, ValueCallback2 callback) {
        this.manager = manager;
        this.guid = guid;
        this.callback = callback;
    }

    @Override
    public void onFailure(int code, String errMsgs) {
        callback.onFailure(code, errMsgs);
    }

    @Override
    public void onValue(PackageModel stickerPackage) {
        Handler handler = TaskScheduler.backgroundHandler;
        String str = guid;
        ValueCallback2 valueCallback2 = callback;
        handler.post(() -> cacheAndNotify(str, stickerPackage, valueCallback2));
    }

    private void cacheAndNotify(String guid, PackageModel stickerPackage, ValueCallback2 valueCallback2) {
        // Keyed by the guid that was requested, not by anything read from the model.
        manager.packages.put(guid, stickerPackage);
        manager.registerEmojis(EventStore.getInstance(), stickerPackage);
        valueCallback2.onValue(stickerPackage);
    }
}
