package com.beltetix.quyouchat.analytics2

/**
 * Whether list exposures (banners, rooms) are reported now: reporting is on, and the list is
 * scrolled to its top (where the banner is seen).
 */
object ExposureGate {
    var isEnabled: Boolean = true

    var isListAtTop: Boolean = true

    fun isReportEnabled(): Boolean = isEnabled

    fun isExposureAllowed(): Boolean = isListAtTop
}
