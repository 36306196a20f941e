package com.beltetix.quyouchat.util

import com.scwang.smartrefresh.layout.h.a

/**
 * Takes the value in dp and returns whatever a.b gives for it.
 */
fun dpToPx(dp:Float) : Int {
    return a.b(dp)
}

/**
 * dp → px for callers that name the holder (DimenUtils.dpToPx), Kotlin and Java alike.
 */
object DimenUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int = com.beltetix.quyouchat.util.dpToPx(dp)

    @JvmStatic
    fun dpToPx(dp: Int): Int = com.beltetix.quyouchat.util.dpToPx(dp.toFloat())
}
