/*
 * Runnable that holds an event's text and parameters and passes them to
 * EventTracker.trackEventWithParam only when run.
 */
package com.valnezo.store;

import com.ixdetec.bqmmsdk.event.EventTracker;
import com.ixdetec.sop.api.models.open.forms.BQMMEventParam;

final class DeferredEventReport implements Runnable {
    final String text;
    final BQMMEventParam params;

    DeferredEventReport(String text,
                        BQMMEventParam params) {
        this.text = text;
        this.params = params;
    }

    @Override
    public void run() {
        EventTracker.trackEventWithParam(text, params);
    }
}
