/*
 * Supplies the selected-tab text color by parsing a fixed hex string.
 */
package com.beltetix.quyouchat.beauty.view

import android.graphics.Color

internal object AccentColorProvider : () -> Int {
    override fun invoke(): Int = Color.parseColor("#FF8DBA")
}
