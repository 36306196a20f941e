/*
 * Shows what a red-bag rain won: a title and up to two award slots. Each slot's icon is loaded
 * through ImageLoaderClient with CENTER_INSIDE, and its text is set from AwardInfo.content.
 * Everything is bound once in init from the constructor arguments, and the button only dismisses
 * the dialog. It uses the same 316 by 431 dp size as RedBagRainDialog, which opens it.
 */
package com.beltetix.quyouchat.redbag.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.imageloader.ImageLoaderClient
import app.imageloader.ScaleType
import com.cts.ihttp.bean.AwardInfo
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.dialog3.BaseDialog
import com.beltetix.quyouchat.my.view.MediumTextView
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util.setGone

class RedBagRainResultDialog(context: Context,title:String,list: MutableList<AwardInfo>) :
    BaseDialog(context){

    /**
     * The view argument is unused; the method only exists to be called from the button's listener.
     */
    private fun onCloseClick(view:View){
        dismiss()
    }

    init {
        findViewById<MediumTextView>(ViewIds.dialog_red_bag_rain_result_title).text = title


        findViewById<ImageView>(ViewIds.dialog_red_bag_rain_result_btn).setOnClickListener {
            onCloseClick(it)
        }

        // One award hides the second slot's group and fills the first. Two or more awards fill both
        // from the first two. Zero leaves both slots exactly as the layout defines them.
        if (list.size==1){
            val awardInfo = list[0]
            // The award2 Group is passed to setGone only in this one-award branch; with two or
            // more awards it keeps the layout's own visibility.
            findViewById<Group>(ViewIds.dialog_red_bag_rain_result_award2_layout).setGone()

            ImageLoaderClient().loadObjectWithOptions(
                findViewById<ImageView>(ViewIds.dialog_red_bag_rain_result_award1_icon), awardInfo.icon,
                scaleType = ScaleType.CENTER_INSIDE
            )
            findViewById<TextView>(ViewIds.dialog_red_bag_rain_result_award1_title).text = awardInfo.content
        }else if (list.size>=2){
            // Only the first two entries are read, so a list of three shows list[0] and list[1]
            // and drops the rest.
            val awardInfo1 = list[0]
            val awardInfo2 = list[1]

            ImageLoaderClient().loadObjectWithOptions(
                findViewById<ImageView>(ViewIds.dialog_red_bag_rain_result_award1_icon), awardInfo1.icon,
                scaleType = ScaleType.CENTER_INSIDE
            )
            findViewById<TextView>(ViewIds.dialog_red_bag_rain_result_award1_title).text = awardInfo1.content

            ImageLoaderClient().loadObjectWithOptions(
                findViewById<ImageView>(ViewIds.dialog_red_bag_rain_result_award2_icon), awardInfo2.icon,
                scaleType = ScaleType.CENTER_INSIDE
            )
            findViewById<TextView>(ViewIds.dialog_red_bag_rain_result_award2_title).text = awardInfo2.content

        }

    }

    /**
     * This matches RedBagRainDialog's size, so the result appears at the same bounds as the prompt
     * it replaces.
     */
    override fun getDialogWidth(): Int {
        return DimenUtils.dpToPx(316f)
    }

    override fun getDialogHeight(): Int {
        return DimenUtils.dpToPx(431f)
    }

    override fun getLayoutRes(): Int {
        return LayoutRes.dialog_red_bag_rain_result_layout
    }
}
