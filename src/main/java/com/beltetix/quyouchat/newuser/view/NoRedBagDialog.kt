/*
 * Shows a centered confirmation over an activity with two buttons. Give up dismisses the dialog
 * and finishes the activity. Cancel only dismisses it. Touches outside are ignored, so one of the
 * buttons must be chosen.
 */
package com.beltetix.quyouchat.newuser.view

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.StyleRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.my.view.MediumTextView

class NoRedBagDialog(context: Activity) : Dialog(context, StyleRes.msDialogTheme) {
    init {
        window?.setContentView(LayoutRes.dialog_not_red_bag_layout)
        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        setCanceledOnTouchOutside(false)
        window?.setGravity(Gravity.CENTER)
        window?.attributes = attributes
        // The constructor's Activity is passed on so the handler can call finish on it.
        findViewById<MediumTextView>(ViewIds.dialog_not_red_bag_giveup_btn).setOnClickListener {
            onGiveUpClick(
                context,
                it
            )
        }
        findViewById<MediumTextView>(ViewIds.dialog_not_red_bag_cancel_btn)
            .setOnClickListener { onCancelClick(it) }
    }

    /**
     * The dialog is dismissed before the activity finishes.
     */
    private fun onGiveUpClick(context: Activity, view: View?) {
        dismiss()
        context.finish()
    }

    private fun onCancelClick(view: View?) {
        dismiss()
    }
}
