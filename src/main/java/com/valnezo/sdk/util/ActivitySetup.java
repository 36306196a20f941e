package com.valnezo.sdk.util;

import android.app.Activity;

/**
 * Same setup as SdkActivityHelper.attach, for the pages that call it by this name.
 */
public class ActivitySetup {
    public static void apply(Activity activity) {
        SdkActivityHelper.attach(activity);
    }
}
