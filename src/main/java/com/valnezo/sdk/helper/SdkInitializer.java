package com.valnezo.sdk.helper;

import android.content.Context;

import com.ixdetec.bqmmsdk.core.SdkContext;
import com.valnezo.store.collection.StoreResources;
import com.valnezo.store.collection.ThemeColors;

/**
 * Makes the SDK's context, resource ids and theme colors ready; safe to call again (e.g. from a
 * store page opened before the SDK was set up).
 */
public class SdkInitializer {
    public static synchronized void init(Context context) {
        if (SdkContext.getInstance().getContext() == null) {
            SdkContext.getInstance().setContext(context);
        }
        if (StoreResources.getInstance() == null) {
            StoreResources.initialize(context.getApplicationContext());
        }
        if (ThemeColors.getInstance() == null) {
            ThemeColors.initialize(context.getApplicationContext());
        }
    }
}
