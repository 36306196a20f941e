/*
 * Adapts a parsed ApiResponse to a SuccessCallback for postJson by passing on only its data.
 * Failures are forwarded with their code and message, and with a null callback both outcomes are
 * dropped.
 */
package com.valnezo.net.auth;

import com.valnezo.core.SuccessCallback;
import com.valnezo.core.ValueCallback2;
import com.valnezo.search.ApiResponse;

class UserAuthBytesCallback implements ValueCallback2<ApiResponse> {
    final AppIdentityProvider provider;
    final SuccessCallback callback;

    UserAuthBytesCallback(AppIdentityProvider cp, SuccessCallback cb) {
        provider = cp;
        callback = cb;
    }

    @Override public void onValue(ApiResponse value) {
        deliver(value);
    }

    @Override
    public void onFailure(int code, String message) {
        if (callback != null)
            callback.onFailure(code, message);
    }

    /**
     * getData() is called on the response, so a null value would throw here.
     */
    public void deliver(ApiResponse response) {
        if (callback != null) callback
            .onSuccess(response.getData());
    }
}
