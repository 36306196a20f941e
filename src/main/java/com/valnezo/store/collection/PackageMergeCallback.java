/*
 * Ends the recommendation flow begun in PackageLoadCallback, on the background handler. On success
 * it inserts the fetched guids near the front of the order at their recommended positions and
 * saves. On failure it inserts only guids that already have a cached model and does not save, so
 * that change stays in memory until the next saveOrder. Both paths report the order through onGot
 * and then register the listener.
 */
package com.valnezo.store.collection;

import android.os.Handler;

import com.valnezo.core.ValueCallback2;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.store.collection.EmojiPackageManager.GotCallback;
import com.valnezo.store.collection.EmojiPackageManager.PackageListener;
import com.valnezo.store.emoji.model.pack.EmojiCategory;
import com.valnezo.store.emoji.model.pack.PackageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

class PackageMergeCallback implements ValueCallback2<HashMap<String, PackageModel>> {

    final PackageLoadCallback owner;
    final ArrayList guids;
    final GotCallback callback;
    final EmojiCategory info;
    final PackageListener listener;

    PackageMergeCallback(PackageLoadCallback owner, ArrayList guids, GotCallback callback, EmojiCategory info, PackageListener listener) {
        this.owner = owner;
        this.guids = guids;
        this.callback = callback;
        this.info = info;
        this.listener = listener;
    }

    private void mergeGuids(ArrayList arrayList, GotCallback gotCallback, EmojiCategory categoryInfo, PackageListener listener) {
        for (int i = 0; i < arrayList.size(); i++) {
            // The contains check skips guids that entered the order after filtering. Inserting at
            // min(i, size) puts the i-th new guid at position i: order [X, Y] with new [C, D]
            // becomes [C, X, Y], then [C, D, X, Y]. The loaded map itself is not consulted.
            if (!owner.manager.order.contains(arrayList.get(i))) {
                owner.manager.order.add(Math.min(i, owner.manager.order.size()), (String) arrayList.get(i));
            }
        }
        owner.manager.saveOrder();
        gotCallback.onGot(categoryInfo, owner.manager.order);
        owner.manager.addListener(listener);
    }

    @Override
    public void onFailure(int code, String msgs) {
        Handler handler = TaskScheduler.backgroundHandler;
        ArrayList arrayList2 = this.guids;
        GotCallback gotCallback2 = this.callback;
        EmojiCategory categoryInfo = this.info;
        PackageListener packageListener = this.listener;
        handler.post(() -> {
            addKnownGuids(arrayList2, gotCallback2, categoryInfo, packageListener);
        });
    }

    @Override
    public void onValue(HashMap<String, PackageModel> hashMap) {
        Handler handler = TaskScheduler.backgroundHandler;
        ArrayList arrayList2 = this.guids;
        GotCallback gotCallback2 = this.callback;
        EmojiCategory categoryInfo = this.info;
        PackageListener packageListener = this.listener;
        handler.post(() -> {
            mergeGuids(arrayList2, gotCallback2, categoryInfo, packageListener);
        });
    }

    private void addKnownGuids(ArrayList arrayList, GotCallback gotCallback, EmojiCategory categoryInfo, PackageListener packageListener) {
        int i = 0;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            // Packed at the front in list order, with the index advancing only on insertion: new
            // [C, D, E] with only C and E cached turns [X, Y] into [C, E, X, Y].
            if (owner.manager.packages.containsKey(str) && !owner.manager.order.contains(str)) {
                owner.manager.order.add(i, str);
                i++;
            }
        }
        gotCallback.onGot(categoryInfo, owner.manager.order);
        owner.manager.addListener(packageListener);
    }
}
