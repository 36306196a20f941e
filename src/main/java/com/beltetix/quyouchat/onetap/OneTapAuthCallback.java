package com.beltetix.quyouchat.onetap;

import android.app.Activity;

/**
 * An AuthListener told when the one-tap attempt is over (onAuthResult), e.g. to offer the manual
 * phone binding instead.
 */
public interface OneTapAuthCallback extends AuthListener {
    void onAuthResult();

    Activity getHostActivity();

    @Override
    default void close() {
        onAuthResult();
    }

    @Override
    default Activity getActivity() {
        return getHostActivity();
    }
}
