/*
 * After a batch detail load, merges the loaded models into the manager's cache on the background
 * handler and writes each package and its emojis into EventStore. It then passes the whole cache,
 * not just the new entries, to the caller. Failures go straight to the caller on whatever thread
 * reports them.
 */
package com.valnezo.store.collection;

import android.os.Handler;

import com.valnezo.core.ValueCallback2;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.store.emoji.model.pack.PackageModel;
import com.ixdetec.bqmmsdk.storage.EventStore;

import java.util.Collection;
import java.util.Map;

class PackageMapCallback implements ValueCallback2<Map<String, PackageModel>> {

    final EmojiPackageManager manager;
    final ValueCallback2 callback;

    PackageMapCallback(EmojiPackageManager manager, ValueCallback2 callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(int code, String failureMessage) {
        this.callback.onFailure(code, failureMessage);
    }

    @Override
    public void onValue(Map<String, PackageModel> map) {
        Handler handler = TaskScheduler.backgroundHandler;
        ValueCallback2 valueCallback2 = this.callback;
        handler.post(() -> putAllAndNotify(map, valueCallback2));
    }

    private void putAllAndNotify(Map map, ValueCallback2 valueCallback2) {
        // Loaded models replace any cached entries with the same guid.
        manager.packages.putAll(map);
        EventStore eventStore = EventStore.getInstance();
        for (PackageModel stickerPackage : (Collection<PackageModel>) map.values()) {
            manager.registerEmojis(eventStore, stickerPackage);
        }
        valueCallback2.onValue(manager.packages);
    }
}
