/*
 * Supplies the unselected tab text color by parsing a fixed hex string.
 */
package com.beltetix.quyouchat.beauty.view

import android.graphics.Color

internal object NormalColorProvider : () -> Int {
    override fun invoke(): Int = Color.parseColor("#FFFFFF")

}
