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

/** The same, called with the view: setVisible(view). */
@JvmName("setVisibleOf")
fun setVisible(view: View?) {
    view?.setVisible()
}

@JvmName("setGoneOf")
fun setGone(view: View?) {
    view?.setGone()
}

/** The same for callers that name a holder: ViewUtils.setVisible(view). */
object ViewUtils {
    @JvmStatic
    fun setVisible(view: View?) {
        view?.setVisible()
    }

    @JvmStatic
    fun setGone(view: View?) {
        view?.setGone()
    }

    @JvmStatic
    fun setInvisible(view: View?) {
        view?.setInvisible()
    }
}
