/*
 * Adapts a ListResponse reply to the caller's SuccessCallback for requestList. The unmodifiable
 * list goes to onSuccess and failures go to onFailure; a null callback silently drops both.
 */
package com.valnezo.store.api;

import com.valnezo.core.SuccessCallback;
import com.valnezo.core.ValueCallback2;
import com.valnezo.store.response.ListResponse;
class ListResultCallback implements ValueCallback2<ListResponse> {
    final PackageResponse client;
    final SuccessCallback callback;

    ListResultCallback(PackageResponse client, SuccessCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    public void deliverList(ListResponse response) {
        // When the data_list parse threw, response.data is null rather than an empty list, and the
        // success path still runs.
        if (callback != null) {
            callback.onSuccess(response.data);
        }

    }

    @Override
    public void onValue(ListResponse response) {
        this.deliverList(response);
    }

    @Override
    public void onFailure(int code, String message) {
        if (callback != null) {
            callback.onFailure(code, message);
        }

    }
}
