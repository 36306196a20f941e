/*
 * Holds one shared, lazily created instance with five flags recording whether each kind of dialog
 * has been shown; resetAll sets all five back to false on that same instance.
 */
package com.beltetix.quyouchat.dialog

class MainDialogHelper private constructor() {
    companion object {

        val instance by lazy { MainDialogHelper() }

        fun resetAll() {
            instance.guideDialogShown = false
            instance.homeDialogShown = false
            instance.giftDialogShown = false
            instance.rechargeDialogShown = false
            instance.inviteDialogShown = false
        }
    }

    var guideDialogShown = false
    var homeDialogShown = false
    var giftDialogShown = false
    var rechargeDialogShown = false
    var inviteDialogShown = false
}
