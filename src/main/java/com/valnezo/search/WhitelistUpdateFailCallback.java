/*
 * Completes a requestUpdate: on either outcome of the identity request it clears
 * WhitelistStore.syncing, so later updates can run, and logs whitelistUpdateFail with the
 * last_version parameters.
 */
package com.valnezo.search;

import com.valnezo.sdk.event.EventReporter;
import com.valnezo.net.auth.AppIdentityProvider;

import java.util.HashMap;

final class WhitelistUpdateFailCallback implements AppIdentityProvider.Callback {
    final String appId;
    final HashMap params;

    WhitelistUpdateFailCallback(String appId, HashMap params) {
        this.appId = appId;
        this.params = params;
    }

    @Override
    public void onFailure(int code, String message) {
        WhitelistStore.syncing = false;
        // Without an identity the user field is an empty string; otherwise the identity's openId
        // is sent.
        EventReporter.logEvent(this.appId, "", "whitelistUpdateFail",
                "count", this.params);
    }

    @Override
    public void onValue(AppIdentityProvider.UserIdentity identity) {
        WhitelistStore.syncing = false;
        EventReporter.logEvent(this.appId, identity.openId,
                "whitelistUpdateFail", "count", this.params);
    }
}
