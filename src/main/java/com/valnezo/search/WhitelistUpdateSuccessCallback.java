/*
 * Logs whitelistUpdateSuccess with the applied current_version when the identity request made in
 * syncVersion returns, using the identity's openId, or an empty string on failure.
 */
package com.valnezo.search;

import com.valnezo.sdk.event.EventReporter;
import com.valnezo.net.auth.AppIdentityProvider;

import java.util.HashMap;

class WhitelistUpdateSuccessCallback implements AppIdentityProvider.Callback {
    final WhitelistSyncCallback syncCallback;
    final String appId;
    /**
     * Holds current_version, the server version whose words syncVersion has just applied in its
     * transaction.
     */
    final HashMap params;

    WhitelistUpdateSuccessCallback(WhitelistSyncCallback syncCallback, String appId, HashMap params) {
        this.syncCallback = syncCallback;
        this.appId = appId;
        this.params = params;
    }

    @Override
    public void onFailure(int code, String message) {
        EventReporter.logEvent(this.appId, "", "whitelistUpdateSuccess", "count", this.params);
    }

    @Override
    public void onValue(AppIdentityProvider.UserIdentity identity) {
        EventReporter.logEvent(this.appId, identity.openId, "whitelistUpdateSuccess", "count", this.params);
    }
}
