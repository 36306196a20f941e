package com.beltetix.quyouchat.util

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Small bitmap helpers.
 */
object Utils {
    /** The drawable resource as a bitmap of exactly width x height px. */
    @JvmStatic
    fun decodeResource(resources: Resources, resId: Int, width: Int, height: Int): Bitmap {
        val source = BitmapFactory.decodeResource(resources, resId)
            ?: return Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        return Bitmap.createScaledBitmap(source, width.coerceAtLeast(1), height.coerceAtLeast(1), true)
    }
}
