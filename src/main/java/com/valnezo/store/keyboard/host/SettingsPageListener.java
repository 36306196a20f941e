/*
 * Opens the package settings activity each time the listener is attached, starting it from the
 * activity given at construction; detaching does nothing.
 */
package com.valnezo.store.keyboard.host;

import android.app.Activity;
import android.content.Intent;

import com.valnezo.sdk.ui.ActivityListener;
import com.valnezo.store.activity.DTStorePackageSettingActivity;

/**
 * The keyboard's settings button: opens "my emojis" (DTStorePackageSettingActivity).
 */
public class SettingsPageListener implements ActivityListener {
    /**
     * The same activity launches the settings page and is what getActivity reports.
     */
    private final Activity activity;

    public SettingsPageListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void onAttached() {
        activity.startActivity(new Intent(activity, DTStorePackageSettingActivity.class));
    }

    @Override
    public void onDetached() {
    }
}
