/*
 * Adapts a batch detail result, a map of PackageModel entries, to a ValueCallback2. A non-null map
 * goes to onValue even when empty; only a null map becomes failure 404, and request failures pass
 * through unchanged.
 */
package com.valnezo.store.remote.request;

import com.valnezo.core.SuccessCallback;
import com.valnezo.core.ValueCallback2;
import com.valnezo.store.emoji.model.pack.PackageModel;
import java.util.Map;

final class PackageDetailMapCallback implements SuccessCallback {
    final ValueCallback2 callback;

    PackageDetailMapCallback(ValueCallback2 callback) {
        this.callback = callback;
    }


    public void onPackageDetailsLoaded(
            Map<String, PackageModel> result) {
        if (result != null) {
            callback.onValue(result);
        } else {
            callback.onFailure(404, "Detail map not found.");
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Unchecked cast: the map's generic types are not verified at runtime, so a wrong entry
        // type would fail only when an entry is read.
        onPackageDetailsLoaded((Map<String, PackageModel>) result);
    }

    @Override
    public void onFailure(int code, String message) {
        callback.onFailure(code, message);
    }
}
