/*
 * Receives recommended package guids from RecommendCache and continues on the background handler.
 * New guids are passed to fetchPackages with a PackageMergeCallback, which finishes merging them
 * into the order. When no guid array arrives or the request fails, the caller gets the current
 * order at once, with a null category on failure, and the listener is registered only after that
 * report.
 */
package com.valnezo.store.collection;

import android.os.Handler;

import com.valnezo.core.task.TaskScheduler;
import com.valnezo.store.collection.EmojiPackageManager.GotCallback;
import com.valnezo.store.collection.EmojiPackageManager.PackageListener;
import com.valnezo.store.collection.RecommendCache.RecommendCallback;
import com.valnezo.store.emoji.model.pack.EmojiCategory;

import java.util.ArrayList;

class PackageLoadCallback implements RecommendCallback {

    final EmojiPackageManager manager;
    final GotCallback callback;
    final PackageListener listener;

    PackageLoadCallback(EmojiPackageManager manager, GotCallback callback, PackageListener listener) {
        this.manager = manager;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public void onResult(EmojiCategory category, String[] guids) {
        Handler handler = TaskScheduler.backgroundHandler;
        GotCallback gotCallback = this.callback;
        PackageListener packageListener = this.listener;
        handler.post(() -> handleLoaded(guids, gotCallback, category, packageListener));
    }

    @Override
    public void onFailure(int code, String errMsgs) {
        Handler handler = TaskScheduler.backgroundHandler;
        GotCallback gotCallback = this.callback;
        PackageListener packageListener = this.listener;
        handler.post(() -> handleFailure(gotCallback, packageListener));
    }

    private void handleLoaded(String[] guids, GotCallback gotCallback, EmojiCategory category, PackageListener packageListener) {
        if (guids != null) {
            ArrayList arrayList = new ArrayList();
            for (String str : guids) {
                // Keeps only non-null guids that the user has not removed and that are not already
                // ordered; recommended [A, B, C] with A deleted and B ordered fetches only [C].
                if (str != null && !manager.deletedGuids.contains(str)) {
                    if (!manager.order.contains(str)) {
                        arrayList.add(str);
                    }
                }
            }
            // An empty list still goes through fetchPackages, which then answers at once from the
            // cache, so the merge callback always completes the flow.
            manager.fetchPackages(arrayList, new PackageMergeCallback(this, arrayList, gotCallback, category, packageListener));
            return;
        }
        gotCallback.onGot(category, manager.order);
        manager.addListener(packageListener);
    }

    private void handleFailure(GotCallback gotCallback, PackageListener packageListener) {
        gotCallback.onGot(null, manager.order);
        manager.addListener(packageListener);
    }
}
