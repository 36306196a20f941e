/*
 * Adapts a MapResponse reply to the caller's SuccessCallback for requestMap. The unmodifiable map
 * goes to onSuccess and code and message go to onFailure; nothing happens when callback is null.
 */
package com.valnezo.store.api;

import com.valnezo.core.SuccessCallback;
import com.valnezo.core.ValueCallback2;
import com.valnezo.store.response.MapResponse;

class MapResultCallback implements ValueCallback2<MapResponse> {
    final PackageResponse client;
    final SuccessCallback callback;

    MapResultCallback(PackageResponse client, SuccessCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    public void deliverMap(MapResponse response) {
        // A map that failed to build arrives here as null and is still passed on as a success.
        if (callback != null) {
            callback.onSuccess(response.data);
        }

    }

    @Override
    public void onValue(MapResponse response) {
        this.deliverMap(response);
    }

    @Override
    public void onFailure(int code, String message) {
        if (callback != null) {
            callback.onFailure(code, message);
        }

    }
}
