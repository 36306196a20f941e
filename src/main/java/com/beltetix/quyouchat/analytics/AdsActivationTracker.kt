package com.beltetix.quyouchat.analytics

import com.beltetix.quyouchat.app.AppContext
import com.beltetix.quyouchat.common.utils.Logger
import com.beltetix.quyouchat.common.utils.PrefsStore

/**
 * Conversion reports for ad attribution (registration, a payment two weeks after registering).
 * The ad networks are not part of this build: each conversion is recorded once per install in
 * the settings and written to the log.
 */
class AdsActivationTracker {
    companion object {
        private const val PREFS = "ads_activation"

        fun reportRegister() = reportOnce("register")

        fun reportPayAfterTwoWeeks() = reportOnce("pay_after_two_weeks")

        /** Whether the conversion was reported on this install. */
        fun isReported(name: String): Boolean =
            PrefsStore.getInstance(AppContext.getContext(), PREFS).get(name, false) as Boolean

        private fun reportOnce(name: String) {
            if (isReported(name)) return
            PrefsStore.getInstance(AppContext.getContext(), PREFS).put(name, true)
            Logger.getInstance().info("AdsActivationTracker", "conversion: $name")
        }
    }
}
