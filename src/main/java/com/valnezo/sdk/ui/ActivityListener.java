package com.valnezo.sdk.ui;

import android.app.Activity;

/**
 * Something the SDK does for one activity (open a page, show a panel), registered in
 * ActivityListenerRegistry; onAttached runs when it is registered, onDetached when removed.
 */
public interface ActivityListener {
    Activity getActivity();

    void onAttached();

    void onDetached();
}
