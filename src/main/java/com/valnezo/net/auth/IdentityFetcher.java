package com.valnezo.net.auth;

import android.util.Log;

import com.valnezo.core.ValueCallback2;
import com.valnezo.core.task.TaskScheduler;

/**
 * This class receives the result of an AuthClient's identity fetch
 * and applies it to the AuthClient on the background thread.
 *
 * It is considered private to the SDK.
 */
class IdentityFetcher implements ValueCallback2<Identity> {
    final AuthClient provider;

    IdentityFetcher(AuthClient cp) {
        provider = cp;
    }

    private void applyIdentity(Identity id) {
        provider.identity = id;
        provider.fetching = false;
        provider.resolveIdentity();
    }

    @Override
    public void onFailure(int code, String message) {
        TaskScheduler.runOnBackground(() ->
            onFetchFailed(code, message));
    }

    @Override
    public void onValue(Identity value) {
        TaskScheduler.runOnBackground(() ->
            applyIdentity(value));
    }

    private void onFetchFailed(int code, String msg) {
        Log.w("Valnezo", "Identity fetch failed with " +
            "code " + code + " because of " + msg);
        provider.fetching = false;
        if (!provider.pendingCallbacks.isEmpty())
            provider.handler.sendEmptyMessageDelayed(0, 10000);
    }
}
