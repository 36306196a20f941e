/*
 * Centered, content-sized dialog with two actions. One opens the task-center web page, the other
 * the first-recharge screen, and each closes the dialog after launching. Tapping outside also
 * dismisses it.
 */
package com.beltetix.quyouchat.my.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.dialog3.BaseDialog
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.net.api.ServerUrls

class FirstChargeDialog(context: Context) : BaseDialog(context) {

    /**
     * Kotlin runs this block after the BaseDialog constructor, so the views looked up here have to
     * be inflated from getLayoutRes by then.
     */
    init {
        findViewById<ImageView>(ViewIds.dialog_like_first_charge_task).setOnClickListener {
            LinkRouter.openWebPage(this.context, "任务中心", ServerUrls.getApiUrl("/event/jump/taskCenter"))
            dismiss()
        }
        findViewById<ImageView>(ViewIds.dialog_like_first_charge_pay).setOnClickListener {
            LinkRouter.openFirstRecharge(context)
            dismiss()
        }
        setCanceledOnTouchOutside(true)
    }

    override fun getLayoutRes(): Int {
        return LayoutRes.dialog_like_first_charge_layout
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
