package com.beltetix.quyouchat.onetap

import android.app.Activity

/**
 * An AuthListener told when the one-tap attempt is over (onAuthResult), e.g. to offer the manual
 * phone binding instead.
 */
interface OneTapAuthCallback : AuthListener {
    fun onAuthResult()

    fun getHostActivity(): Activity

    override fun close() {
        onAuthResult()
    }

    override fun getActivity(): Activity? = getHostActivity()
}
