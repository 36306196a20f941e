package com.ixdetec.bqmmsdk.cache;

import android.os.Build;

/**
 * Platform checks of the bitmap caches.
 */
public class VersionUtils {
    /** Bitmaps can be reused for decoding from API 11 (inBitmap). */
    public static boolean supportsBitmapReuse() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /** Bitmap.getAllocationByteCount exists from API 19. */
    public static boolean supportsAllocationByteCount() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
