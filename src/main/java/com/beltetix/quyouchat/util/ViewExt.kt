package com.beltetix.quyouchat.util

import android.view.View

fun View.setVisible() {
    this.visibility = View.VISIBLE
}

fun View.setGone() {
    this.visibility = View.GONE
}

/**
 * Unlike setGone, the hidden view still takes its layout space.
 */
fun View.setInvisible() {
    this.visibility = View.INVISIBLE
}

/**
 * Call form of [View.setVisible] for code outside a view: `setVisible(view)`.
 */
@JvmName("setViewVisible")
fun setVisible(view: View) = view.setVisible()

/**
 * Call form of [View.setGone] for code outside a view: `setGone(view)`.
 */
@JvmName("setViewGone")
fun setGone(view: View) = view.setGone()
