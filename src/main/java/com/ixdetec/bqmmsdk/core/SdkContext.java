package com.ixdetec.bqmmsdk.core;

import android.content.Context;

/**
 * Holds the application context for the SDK's stores and preferences; set when the store starts.
 */
public class SdkContext {
    private static final SdkContext INSTANCE = new SdkContext();
    private Context context;

    public static SdkContext getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }
}
