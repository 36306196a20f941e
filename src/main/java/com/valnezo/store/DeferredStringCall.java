/*
 * Runnable that reports its stored value through EventTracker.trackEvent when run.
 */
package com.valnezo.store;

import com.ixdetec.bqmmsdk.event.EventTracker;

final class DeferredStringCall implements Runnable {
    final String value;

    DeferredStringCall(String value) {
        this.value = value;
    }

    @Override
    public void run() {
        EventTracker.trackEvent(value);
    }
}
