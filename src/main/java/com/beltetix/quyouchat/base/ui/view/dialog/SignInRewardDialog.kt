/*
 * Shows a centered sign-in reward card. It holds an icon loaded from iconUrl without a
 * placeholder, the content text, a button that closes the card, and a spinning glare image. The
 * spin starts in init and runs from construction until dismiss cancels it.
 */
package com.beltetix.quyouchat.base.ui.view.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.dialog3.BaseDialog
import com.beltetix.quyouchat.util2.GlideImageLoader as ImageLoader

/**
 * 签到奖励弹窗
 */
class SignInRewardDialog(context: Context, private val iconUrl: String, private val content: String) :
    BaseDialog(context) {

    private var glareAnimator: ObjectAnimator? = null

    init {
        ImageLoader.loadImageWithoutPlaceholder(
            findViewById<ImageView>(ViewIds.dialog_sign_in_reword_icon),
            iconUrl
        )
        findViewById<TextView>(ViewIds.dialog_sign_in_reword_content).text = content
        findViewById<TextView>(ViewIds.dialog_sign_in_reword_btn).setOnClickListener {
            dismiss()
        }

        startGlareAnimation()
    }


    private fun startGlareAnimation() {
        //设置光芒开始转动
        glareAnimator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(ViewIds.dialog_sign_in_reword_glare),
            "rotation",
            0f,
            360f
        )
        // One full turn every 6000 ms with a linear interpolator gives a steady 60 degrees per
        // second. The turn restarts from 0 with no limit until the animator is cancelled.
        glareAnimator?.duration = 6000
        glareAnimator?.repeatCount = ObjectAnimator.INFINITE
        glareAnimator?.repeatMode = ObjectAnimator.RESTART
        //设置匀速旋转
        glareAnimator?.interpolator = LinearInterpolator()
        glareAnimator?.start()
    }

    override fun getLayoutRes(): Int {
        return LayoutRes.dialog_signinreword_layout
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Every close that goes through dismiss, including the button, cancels the endless animator;
     * otherwise it would keep running after the dialog is gone.
     */
    override fun dismiss() {
        super.dismiss()
        glareAnimator?.cancel()
    }
}
