/*
 * Turns the package map produced by fetchPackages into a list of models, ordered by the guid
 * snapshot taken in fetchRemoteOrder, and delivers it from a background task. Failures are passed
 * on from a background task as well.
 */
package com.valnezo.store.collection;

import com.valnezo.core.ValueCallback2;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.store.emoji.model.pack.PackageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

class PackageListCallback implements ValueCallback2<HashMap<String, PackageModel>> {

    final EmojiPackageManager manager;
    final ArrayList guids;
    final ValueCallback2 callback;

    PackageListCallback(EmojiPackageManager manager, ArrayList guids, ValueCallback2 callback) {
        this.manager = manager;
        this.guids = guids;
        this.callback = callback;
    }

    @Override
    public void onFailure(int code, String failureMessage) {
        ValueCallback2 valueCallback2 = this.callback;
        TaskScheduler.runOnBackground(() -> forwardFailure(valueCallback2, code, failureMessage));
    }

    @Override
    public void onValue(HashMap<String, PackageModel> hashMap) {
        ArrayList arrayList = this.guids;
        ValueCallback2 valueCallback2 = this.callback;
        TaskScheduler.runOnBackground(() -> mapGuidsToPackages(arrayList, hashMap, valueCallback2));
    }

    private static void mapGuidsToPackages(ArrayList arrayList, HashMap hashMap, ValueCallback2 valueCallback2) {
        // The result has one entry per guid, in the same order. A guid missing from the map yields
        // null, so guids [A, B] with only A loaded give [modelA, null]. A guid listed twice
        // repeats the same model.
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(hashMap.get(it.next()));
        }
        valueCallback2.onValue(arrayList2);
    }

    private static void forwardFailure(ValueCallback2 valueCallback2, int code, String message) {
        valueCallback2.onFailure(code, message);
    }
}
