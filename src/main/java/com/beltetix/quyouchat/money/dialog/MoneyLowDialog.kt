/*
 * Low-balance dialog showing two circular avatars, the current user's loaded by user id and the
 * other from a given URL, with a close button and a pay button. The views are wired in init, so
 * the layout from getLayoutRes must already be in place when the constructor body runs. Both the
 * close button (when needFinishOnCancel is true) and the back key forward to the host Activity's
 * onBackPressed rather than only dismissing.
 */
package com.beltetix.quyouchat.money.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.my.view.MediumTextView
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.pay.activity.QycPayActivity
import com.beltetix.quyouchat.dialog3.BaseDialog
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.netease.nim.uikit.common.ui.imageview.CircleImageView

class MoneyLowDialog(mContext: Context, private val girlAvatarUrl: String?, needFinishOnCancel: Boolean) : BaseDialog(mContext) {

    /**
     * Kept so close and back can reach the host; they use it only when it is an Activity.
     */
    val hostContext: Context = mContext
    init {
        GlideImageLoader.loadImageWithoutPlaceholder(
                findViewById<CircleImageView>(ViewIds.dialog_money_low_boy_header),
                AppConfig.getInstance().userId)
        setGirlAvatar(girlAvatarUrl)
        findViewById<ImageView>(ViewIds.dialog_money_low_close).setOnClickListener{ view ->
            onCloseClick(needFinishOnCancel, this, view)}
        findViewById<MediumTextView>(ViewIds.dialog_money_low_pay).setOnClickListener {
            onPayClick(this, it) }
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutRes(): Int =
        LayoutRes.dialog_money_low_layout

    /**
     * A null, empty or whitespace-only avatar falls back to a fixed default image loaded with the
     * placeholder-using call; any other value is loaded without a placeholder.
     */
    fun setGirlAvatar(girlAvatar:String?) {
        if(girlAvatar.isNullOrBlank()) {
            GlideImageLoader.loadImage(
                    findViewById<CircleImageView>(ViewIds.dialog_money_low_girl_header),
                  "https://imgfs.example/962797843607e7eb0de49d_bright.png")
        }else{
            GlideImageLoader.loadImageWithoutPlaceholder(
                    findViewById<CircleImageView>(ViewIds.dialog_money_low_girl_header),
                    girlAvatar)
        }
    }

    /**
     * Back does not dismiss the dialog here; it is forwarded to the host Activity, and if the host
     * is not an Activity it does nothing.
     */
    override fun onBackPressed() {
        if(hostContext is android.app.Activity){
            hostContext.onBackPressed()
        }
    }

    companion object {
        /**
         * With needFinishOnCancel true the host Activity handles it as a back press; otherwise the
         * dialog just dismisses.
         */
        private fun onCloseClick(needFinishOnCancel: Boolean, dialog: MoneyLowDialog, view: View) {
            if(needFinishOnCancel){
                if (dialog.hostContext is android.app.Activity) {
                    dialog.hostContext.onBackPressed()
                }
            }else{
                dialog.dismiss()
            }
        }

        /**
         * Opens the payment screen and leaves the dialog showing.
         */
        private fun onPayClick(dialog: MoneyLowDialog, view: View){
            QycPayActivity.launch(dialog.context)
        }
    }
}
