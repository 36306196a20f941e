package com.ixdetec.bqmmsdk.util;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.ixdetec.bqmmsdk.core.SdkContext;

/**
 * Storage check and toast of the store pages.
 */
public class SdkHelper {
    private static final long MIN_FREE_BYTES = 10L * 1024 * 1024;

    /** True when less than 10 MB are free where the SDK stores packages. */
    public static boolean isStorageFull() {
        Context context = SdkContext.getInstance().getContext();
        java.io.File dir = context != null ? context.getFilesDir() : Environment.getDataDirectory();
        return dir != null && dir.getUsableSpace() > 0 && dir.getUsableSpace() < MIN_FREE_BYTES;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
