package com.valnezo.sdk.util;

import android.app.Activity;

import com.valnezo.sdk.helper.SdkInitializer;

/**
 * Called by each store page as it is created: the SDK's context and resources are made ready,
 * since a page may be the first SDK screen opened.
 */
public class SdkActivityHelper {
    public static void attach(Activity activity) {
        SdkInitializer.init(activity);
    }
}
