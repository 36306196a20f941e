package com.beltetix.quyouchat.util

import android.view.View

fun View.setVisible() {
    this.visibility = View.VISIBLE
}

fun View.setGone() {
    this.visibility = View.GONE
}

/** The same as setVisible / setGone, under the short names some views call. */
fun View.visible() = setVisible()

fun View.gone() = setGone()

/**
 * Unlike setGone, the hidden view still takes its layout space.
 */
fun View.setInvisible() {
    this.visibility = View.INVISIBLE
}
