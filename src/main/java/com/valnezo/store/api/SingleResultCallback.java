/*
 * Adapts a SingleResponse reply to the caller's SuccessCallback for requestSingle. The parsed
 * value goes to onSuccess and code and message go to onFailure; nothing is delivered when callback
 * is null.
 */
package com.valnezo.store.api;

import com.valnezo.core.SuccessCallback;
import com.valnezo.core.ValueCallback2;
import com.valnezo.store.response.SingleResponse;

class SingleResultCallback implements ValueCallback2<SingleResponse> {
    final PackageResponse client;
    final SuccessCallback callback;

    SingleResultCallback(PackageResponse client, SuccessCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    public void deliverSingle(SingleResponse response) {
        // A "data" member that failed to build reaches here as null and is passed on through
        // onSuccess.
        if (callback != null) {
            callback.onSuccess(response.data);
        }

    }

    @Override
    public void onValue(SingleResponse response) {
        this.deliverSingle(response);
    }

    @Override
    public void onFailure(int code, String message) {
        if (callback != null) {
            callback.onFailure(code, message);
        }

    }
}
