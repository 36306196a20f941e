/*
 * Bridges AuthClient's identity queue to AppIdentityProvider.Callback. Failures, including the 504
 * timeout, pass straight through.
 */
package com.valnezo.net.auth;

import com.valnezo.core.ValueCallback2;

class IdentityCallbackAdapter implements ValueCallback2<Identity> {
    final AppIdentityProvider provider;
    final AppIdentityProvider.Callback callback;

    IdentityCallbackAdapter(AppIdentityProvider
        p, AppIdentityProvider.Callback cb) {
        provider = p;
        callback = cb;
    }

    @Override
    public void onValue(Identity value) {
        // An identity of any other type produces no call at all, neither success nor failure.
        if (value instanceof
            AppIdentityProvider
                .UserIdentity)
            callback.onValue((AppIdentityProvider
                .UserIdentity) value);
    }

    @Override
    public void onFailure(int code, String message) {
        callback.onFailure(code, message);
    }
}
