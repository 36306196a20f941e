/*
 * Adapts a single-package detail result to a ValueCallback2: a non-null PackageModel is delivered
 * through onValue, a null one is reported as failure 404 with "No detail found", and failures from
 * the request are forwarded with their original code and message.
 */
package com.valnezo.store.remote.request;

import com.valnezo.core.SuccessCallback;
import com.valnezo.core.ValueCallback2;
import com.valnezo.store.emoji.model.pack.PackageModel;
final class PackageDetailCallback
        implements SuccessCallback {
    final ValueCallback2 callback;

    PackageDetailCallback(ValueCallback2 callback) {
        this.callback = callback;
    }


    public void onPackageDetailLoaded(PackageModel result) {
        if (result != null) {
            callback.onValue(result);
        } else {
            callback.onFailure(404, "No detail found");
        }
    }

    @Override
    public void onSuccess(Object result) {
        onPackageDetailLoaded((PackageModel) result);
    }

    @Override
    public void onFailure(int code, String message) {
        callback.onFailure(code, message);
    }
}
