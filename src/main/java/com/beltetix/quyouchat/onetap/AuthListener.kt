package com.beltetix.quyouchat.onetap

import android.app.Activity

/**
 * The caller of OneTapLoginHelper.requestAuth: close() is called once when the one-tap page
 * can't be shown or ends without a login; getActivity() hosts what follows.
 */
interface AuthListener {
    fun close()

    fun getActivity(): Activity?
}
