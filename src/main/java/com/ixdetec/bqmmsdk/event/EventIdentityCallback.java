/*
 * Receives the result of an identity request for one event. On success it stamps the user's openId
 * onto the event and saves it through EventStore. On failure it only logs, so the event is not
 * stored.
 */
package com.ixdetec.bqmmsdk.event;

import android.util.Log;

import com.valnezo.net.auth.AppIdentityProvider;
import com.ixdetec.bqmmsdk.storage.EventStore;
import com.ixdetec.sop.api.models.open.forms.BQMMEvent;

final class EventIdentityCallback implements AppIdentityProvider.Callback {
    final BQMMEvent event;

    EventIdentityCallback(BQMMEvent event) {
        this.event = event;
    }

    @Override
    public void onFailure(int status, String errorResponse) {
        Log.w("Valnezo", "Event identity failure. " + status + ": " + errorResponse);
    }

    @Override
    public void onValue(AppIdentityProvider.UserIdentity userIdentity) {
        String openId = userIdentity.openId;
        event.setOpen_id(openId);
        EventStore.getInstance().saveEvent(event);
    }
}
