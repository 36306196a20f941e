/*
 * Shows a red-bag rain prompt whose title and tips come from a RedBagRainResult. Tapping the grab
 * image spins it once around its Y axis in 750 ms. When the spin ends, this dialog dismisses
 * itself and opens RedBagRainResultDialog built from the same result.
 */
package com.beltetix.quyouchat.redbag.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.widget.ImageView
import com.cts.ihttp.bean.RedBagRainResult
import com.luck.picture.lib.tools.DoubleUtils
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.dialog3.BaseDialog
import com.beltetix.quyouchat.my.view.MediumTextView
import com.beltetix.quyouchat.util.DimenUtils

class RedBagRainDialog(context: Context,val redBagRain: RedBagRainResult) :
    BaseDialog(context){

    init {
        findViewById<MediumTextView>(ViewIds.dialog_red_bag_rain_title).text = redBagRain.content
        findViewById<MediumTextView>(ViewIds.dialog_red_bag_rain_tips).text = redBagRain.bottom_content
        findViewById<ImageView>(ViewIds.dialog_red_bag_rain_grab).setOnClickListener {
            // Taps that DoubleUtils.isFastDoubleClick reports as a fast repeat are dropped.
            // Otherwise each tap would start its own spin, and each spin's end would open another
            // result dialog.
            if (DoubleUtils.isFastDoubleClick())
                return@setOnClickListener
            playRotateAndShowResult()

        }
    }

    override fun getDialogWidth(): Int {
        return DimenUtils.dpToPx(316f)
    }

    override fun getDialogHeight(): Int {
        return DimenUtils.dpToPx(431f)
    }

    override fun getLayoutRes(): Int {
        return LayoutRes.dialog_red_bag_rain_layout
    }

    private fun playRotateAndShowResult(){
        // Camera distance grows with screen density, so the Y-axis spin keeps a similar
        // perspective across screens; at density 3 it is 48000.
        findViewById<ImageView>(ViewIds.dialog_red_bag_rain_grab).cameraDistance = 16000 * findViewById<ImageView>(ViewIds.dialog_red_bag_rain_grab).resources.displayMetrics.density
        val animation = ObjectAnimator.ofFloat(findViewById<ImageView>(ViewIds.dialog_red_bag_rain_grab), "rotationY",0f,360f)//沿着Y轴旋转一周
        animation.addListener(object : AnimatorListenerAdapter(){
            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)

                dismiss()
                // A null title becomes empty text, and a null award_info becomes an empty list,
                // which leaves both award slots as the layout defines them.
                RedBagRainResultDialog(context,redBagRain.title?:"",redBagRain.award_info?: mutableListOf()).show()

            }

        })
        animation.duration = 750
        animation.start()
    }
}
