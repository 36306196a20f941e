/*
 * Keeps the SDK's ActivityListeners in one list, guarded by the object's lock. add first prunes
 * listeners whose activity is null or finishing, then swaps out any listener of the same activity.
 * Each listener gets onAttached as it enters the list and onDetached as it leaves, whether it is
 * removed, replaced or pruned.
 */
package com.valnezo.sdk.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The SDK's listeners by activity: at most one per activity (a new one replaces the old), and
 * those of finished activities are dropped.
 */
public class ActivityListenerRegistry {
    private final List<ActivityListener> listeners = new ArrayList<>();

    public synchronized void add(ActivityListener listener) {
        if (listener == null) return;
        prune();
        // Matches by reference, so a listener only replaces one holding the very same activity
        // instance.
        ActivityListener old = get(listener.getActivity());
        if (old != null) remove(old);
        listeners.add(listener);
        listener.onAttached();
    }

    public synchronized void remove(ActivityListener listener) {
        // onDetached runs only if the listener was in the list, so removing it twice detaches it
        // once.
        if (listeners.remove(listener)) {
            listener.onDetached();
        }
    }

    public synchronized ActivityListener get(Activity activity) {
        for (ActivityListener l : listeners) {
            if (l.getActivity() == activity) return l;
        }
        return null;
    }

    private void prune() {
        Iterator<ActivityListener> it = listeners.iterator();
        while (it.hasNext()) {
            ActivityListener l = it.next();
            Activity a = l.getActivity();
            if (a == null || a.isFinishing()) {
                it.remove();
                l.onDetached();
            }
        }
    }
}
