/*
 * Shows a centered success dialog with the number of coins won and a glare image that spins
 * continuously until the dialog is dismissed through its button.
 */
package app.family.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import app.ids.LayoutRes
import app.ids.ViewIds
import com.beltetix.quyouchat.dialog3.BaseDialog

class GoldBoxSuccessDialog(context: Context, coinCount: Int?) :
    BaseDialog(context) {

    /**
     * Kept so that dismiss can cancel the infinite rotation started in init.
     */
    private var glareAnimator: ObjectAnimator? = null

    init {
        startGlareAnimation()
        // The coin count is followed by a coin suffix; for example 120 becomes "120金币".
        findViewById<TextView>(ViewIds.dialog_family_gold_box_result_coin).text = "${coinCount}金币"
        findViewById<TextView>(ViewIds.dialog_family_gold_box_result_btn).setOnClickListener {
            dismiss()
        }
    }

    /**
     * One full 0 to 360 degree turn every 6000 ms at constant speed, restarting forever.
     */
    private fun startGlareAnimation() {
        glareAnimator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(ViewIds.dialog_family_gold_box_result_glare),
            "rotation",
            0f,
            360f
        )
        glareAnimator?.duration = 6000
        glareAnimator?.repeatCount = ValueAnimator.INFINITE
        glareAnimator?.repeatMode = ObjectAnimator.RESTART
        glareAnimator?.interpolator = LinearInterpolator()
        glareAnimator?.start()
    }

    override fun getLayoutRes(): Int{
        return LayoutRes.dialog_family_gold_box_result_success_layout
    }

    /**
     * Cancelling after super.dismiss stops the repeating animator, which would otherwise never
     * end.
     */
    override fun dismiss() {
        super.dismiss()
        glareAnimator?.cancel()
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun getDialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDialogWidth() = ViewGroup.LayoutParams.WRAP_CONTENT
}
