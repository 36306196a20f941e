package com.beltetix.quyouchat.util2

/**
 * Screen size in px, for views that slide in from the edge.
 */
object ScreenUtils {
    val pixelWidth: Float
        get() = ScreenMetrics.widthPx

    val pixelHeight: Float
        get() = ScreenMetrics.heightPx
}
