/*
 * Receives the result of one identity request made for a tracked event. On success it submits the
 * event JSON to the shared event reporter, tagged with the configured app id and the returned open
 * id, and then notifies the optional caller callback. On failure it only forwards the error.
 */
package com.valnezo.sdk;

import com.valnezo.core.ActionCallback;
import com.valnezo.json.wrap.JsonWriter;
import com.valnezo.sdk.event.EventRecord;
import com.valnezo.sdk.event.EventReporter;
import com.valnezo.net.auth.AppIdentityProvider;

final class EventReportCallback implements AppIdentityProvider.Callback {

    final JsonWriter trackedEvent;
    final ActionCallback callback;

    EventReportCallback(JsonWriter trackedEvent, ActionCallback callback) {
        this.trackedEvent = trackedEvent;
        this.callback = callback;
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        if (callback != null) {
            callback.onFailure(errCode, errMsg);
        }
    }

    @Override
    public void onValue(AppIdentityProvider.UserIdentity userIdentity) {
        // Submission happens before the callback, so a caller hears success only after the record
        // has been handed to the reporter.
        EventReporter.instance.submit(new EventRecord(SdkManager.INSTANCE.sdkConfig.getAppId(), userIdentity.openId, trackedEvent.json.toString()));

        if (callback != null) {
            callback.invoke();
        }
    }
}
