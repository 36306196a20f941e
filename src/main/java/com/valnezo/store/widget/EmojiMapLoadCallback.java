/*
 * Final step of the startup package load. Fetched models are appended to the controller's packages
 * in packageIdOrder, each with offset 0, and ids the map lacks are skipped. Then categoriesLoaded
 * is set and the controller tries to finish loading. A failed fetch is treated as an empty map, so
 * loading still completes with no packages; both paths run on the background handler.
 */
package com.valnezo.store.widget;

import com.valnezo.core.ValueCallback2;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.store.emoji.model.pack.PackageModel;

import java.util.HashMap;

class EmojiMapLoadCallback implements ValueCallback2<HashMap<String, PackageModel>> {

    final CategoryLoadCallback owner;

    EmojiMapLoadCallback(CategoryLoadCallback callback) {
        owner = callback;
    }

    private void attachEmojis(HashMap<String, PackageModel> emojiMap) {
        for (String id : owner.widget.packageIdOrder) {
            PackageModel pkg = emojiMap.get(id);
            if (pkg != null) {
                owner.widget.dataModel.packages.add(pkg);
                owner.widget.packageOffsets.add(0);
            }
        }
        owner.widget.categoriesLoaded = true;
        owner.widget.tryFinishLoad();
    }

    @Override
    public void onFailure(int code, String message) {
        TaskScheduler.backgroundHandler.post(() -> attachEmojis(new HashMap<>()));
    }

    @Override
    public void onValue(final HashMap<String, PackageModel> emojiMap) {
        TaskScheduler.backgroundHandler.post(() -> attachEmojis(emojiMap));
    }
}
