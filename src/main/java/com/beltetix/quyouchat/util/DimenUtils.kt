package com.beltetix.quyouchat.util

import com.scwang.smartrefresh.layout.h.a

/**
 * Takes the value in dp and returns whatever a.b gives for it.
 */
fun dpToPx(dp:Float) : Int {
    return a.b(dp)
}
