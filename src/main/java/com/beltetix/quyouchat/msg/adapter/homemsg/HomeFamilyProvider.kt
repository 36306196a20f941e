/*
 * Renders the family group-chat entry of the home message list. It uses a fixed avatar and title
 * and ignores the RecentContact it is given. A ViewFlipper cycles through three fixed taglines.
 * The multi-type adapter picks this provider by the value viewType returns and inflates the layout
 * it names.
 */
package com.beltetix.quyouchat.msg.adapter.homemsg

import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewFlipper
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.beltetix.quyouchat.DrawableResources
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.netease.nimlib.sdk.msg.model.RecentContact

class HomeFamilyProvider : BaseItemProvider<RecentContact, BaseViewHolder>() {

    /**
     * Must differ from the view type of every other provider registered in the same adapter, or
     * rows would be routed to the wrong provider.
     */
    override fun viewType(): Int {
        return 2
    }

    override fun layout(): Int {
        return LayoutRes.home_msg_list_item_family
    }

    override fun convert(helper: BaseViewHolder, data: RecentContact, position: Int) {
        helper.setImageResource(ViewIds.home_msg_item_head, DrawableResources.icon_msg_family)
        helper.setText(ViewIds.home_msg_item_nickname, "家族群聊")

        // The taglines are built in code on each bind. removeAllViews below clears those from an
        // earlier bind, so a reused holder keeps exactly three children.
        val viewFlipper = helper.getView<ViewFlipper>(ViewIds.home_msg_item_viewflipper)
        val textView1 = TextView(helper.itemView.context)
        textView1.text = "家族陪伴不孤单"
        textView1.textSize = 12f
        textView1.setTextColor(Color.parseColor("#999999"))
        val textView2 = TextView(helper.itemView.context)
        textView2.textSize = 12f
        textView2.text = "多人趣味交友"
        textView2.setTextColor(Color.parseColor("#999999"))
        val textView3 = TextView(helper.itemView.context)
        textView3.textSize = 12f
        textView3.text = "超多金币红包等你来领"
        // Only the third tagline uses a colour other than the grey of the first two.
        textView3.setTextColor(Color.parseColor("#E7402E"))
        viewFlipper.removeAllViews()
        viewFlipper.addView(textView1, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        viewFlipper.addView(textView2, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        viewFlipper.addView(textView3, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        viewFlipper.startFlipping()
    }
}
