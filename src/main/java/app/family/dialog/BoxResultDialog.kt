/*
 * Shows a centered, content-sized result dialog with an icon loaded from iconUrl, a button that
 * closes it, and a glare image that spins without end. The spin starts in init, and its animator
 * is kept so that dismiss can cancel it.
 */
package app.family.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.view.Gravity
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import app.family.ui.R
import com.beltetix.quyouchat.dialog3.BaseDialog
import com.beltetix.quyouchat.util2.GlideImageLoader

class BoxResultDialog(context: Context, private val iconUrl: String) : BaseDialog(context) {

    override fun getLayoutRes() = R.layout.dialog_family_box_result_layout
    override fun getGravity() = Gravity.CENTER
    override fun getDialogWidth() = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getDialogHeight() = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
    
    /**
     * Declared above init so its null initializer runs first. If it sat below init, it would reset
     * the started animator to null, and dismiss could no longer cancel it.
     */
    private var glareAnimator: ObjectAnimator? = null

    init {
        GlideImageLoader.loadImageWithoutPlaceholder(findViewById<ImageView>(R.id.dialog_family_box_result_icon), iconUrl)
        findViewById<TextView>(R.id.dialog_family_box_result_btn).setOnClickListener {
            dismiss()
        }
        
        // 启动星光晕动画
        startGlareAnimation()
    }
    
    private fun startGlareAnimation() {
        // 创建旋转动画
        glareAnimator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.dialog_family_box_result_glare),
            "rotation",
            0f,
            360f
        ).apply {
            // One full turn every 6000 ms, which with the linear interpolator is a steady 60
            // degrees per second.
            duration = 6000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            interpolator = LinearInterpolator() // 线性插值器，匀速旋转
            start()
        }
    }
    
    override fun dismiss() {
        super.dismiss()
        // 停止动画
        glareAnimator?.cancel()
    }
}
