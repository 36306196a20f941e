package com.beltetix.quyouchat.util2

import com.beltetix.quyouchat.base.ui.view.toast.ToastHelper

/**
 * Short toast of a text, from any thread (see ToastHelper).
 */
object ToastUtil {
    @JvmStatic
    fun showToast(message: String?) {
        ToastHelper.getInstance().show(message ?: "", 1500)
    }
}

/** Shows this text as a short toast. */
fun String?.showToast() = ToastUtil.showToast(this)
