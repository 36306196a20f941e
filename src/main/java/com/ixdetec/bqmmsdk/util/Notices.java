package com.ixdetec.bqmmsdk.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Download notices of the detail page.
 */
public class Notices {
    /** Downloads are refused while the device has no room for them. */
    public static boolean isDownloadDisabled() {
        return SdkHelper.isStorageFull();
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
