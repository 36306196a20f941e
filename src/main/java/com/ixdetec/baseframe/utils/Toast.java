package com.ixdetec.baseframe.utils;

import android.os.Handler;
import android.os.Looper;

import com.ixdetec.bqmmsdk.core.SdkContext;

/**
 * Short toast with the SDK's context, from any thread.
 */
public class Toast {
    public static void show(final String message) {
        final android.content.Context context = SdkContext.getInstance().getContext();
        if (context == null || message == null) return;
        new Handler(Looper.getMainLooper()).post(() ->
                android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show());
    }
}
