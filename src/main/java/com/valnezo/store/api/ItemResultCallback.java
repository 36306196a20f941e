/*
 * Adapts a reply parsed as a SingleResponse to the caller's SuccessCallback for uploadSingle.
 * onValue hands on response.data, and onFailure hands on the code and message. Both do nothing
 * when callback is null.
 */
package com.valnezo.store.api;

import com.valnezo.core.SuccessCallback;
import com.valnezo.core.ValueCallback2;
import com.valnezo.store.response.SingleResponse;

class ItemResultCallback implements ValueCallback2<SingleResponse> {
    final PackageResponse client;
    final SuccessCallback callback;

    ItemResultCallback(PackageResponse client, SuccessCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    public void deliverItem(SingleResponse response) {
        // data is null when building the "data" member failed in ResultHolder, and that null is
        // still delivered through onSuccess.
        if (callback != null) {
            callback.onSuccess(response.data);
        }

    }

    @Override
    public void onValue(SingleResponse response) {
        this.deliverItem(response);
    }

    @Override
    public void onFailure(int code, String message) {
        if (callback != null) {
            callback.onFailure(code, message);
        }

    }
}
