package com.beltetix.quyouchat.util

import com.scwang.smartrefresh.layout.util.DensityUtil

/**
 * Takes the value in dp and returns whatever DensityUtil.dp2px gives for it.
 */
fun dpToPx(dp:Float) : Int {
    return DensityUtil.dp2px(dp)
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
