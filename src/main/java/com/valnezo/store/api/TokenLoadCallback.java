/*
 * Bridges the AppIdentityProvider answer to ensureToken's String callback. A successful identity
 * is reduced to its openId, and failures pass through unchanged with their code and message.
 */
package com.valnezo.store.api;

import com.valnezo.core.ValueCallback2;
import com.valnezo.net.auth.AppIdentityProvider;

class TokenLoadCallback implements AppIdentityProvider.Callback {
    final PackageResponse client;
    final ValueCallback2 callback;

    TokenLoadCallback(PackageResponse client, ValueCallback2 callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onValue(AppIdentityProvider.UserIdentity identity) {
        this.callback.onValue(identity.openId);
    }

    @Override
    public void onFailure(int code, String message) {
        this.callback.onFailure(code, message);
    }
}
