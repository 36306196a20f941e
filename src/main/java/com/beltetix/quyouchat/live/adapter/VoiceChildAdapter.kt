/*
 * Binds recommended voice rooms into list cells: background and cover images, name, a running
 * animation, a viewer count and a row of medal badges. convert fills each recycled cell from one
 * VoiceRoomRecommend, and it calls createMedalView once per medal to build the badges.
 */
package com.beltetix.quyouchat.live.adapter

import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cts.ihttp.bean.family.Medal
import com.cts.ihttp.bean.family.VoiceRoomRecommend
import com.beltetix.quyouchat.R
import com.beltetix.quyouchat.base.ui.view.loadview.LiveAnimView
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.my.view.MediumTextView
import app.imageloader.ImageLoaderClient

class VoiceChildAdapter (list: List<VoiceRoomRecommend>):
    BaseQuickAdapter<VoiceRoomRecommend, BaseViewHolder>(
        R.layout.item_voice_child_recommond_layout,
        list
    ) {

    /**
     * Builds a fresh 60x23 dp badge with white, centred text showing the medal title, on a
     * background drawable created from medal.bg.
     */
    private fun createMedalView(medal: Medal): TextView {
        val medalView = MediumTextView(mContext).apply {
            textSize = 12f
            layoutParams = LinearLayout.LayoutParams(
                DimenUtils.dpToPx(60f),
                DimenUtils.dpToPx(23f)
            )
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            text = medal.title
            background = ChatUtils.createRoundRectDrawable(medal.bg, 2,6,2,6)
        }
        return medalView
    }


    override fun convert(
        helper: BaseViewHolder,
        item: VoiceRoomRecommend
    ) {

        ImageLoaderClient().loadUrlWithOptions(helper.getView(R.id.item_voice_child_bg), item.room_bg, DimenUtils.dpToPx(10F).toFloat())
        GlideImageLoader.loadImageWithoutPlaceholder(helper.getView<ImageView>(R.id.item_voice_child_appface),item.cover);
        helper.setText(R.id.item_voice_child_nickname, item.name);
        helper.getView<LiveAnimView>(R.id.item_voice_child_animation_anim).startAnimation();
        // The count is shown as its decimal string with one fixed character appended, e.g. 15
        // becomes "15人".
        helper.setText(R.id.item_voice_child_view_num, item.view_num.toString()+"人");
        // A null or empty medal list hides the tag row; otherwise the row is shown and refilled.
        if(item.medal.isNullOrEmpty()){
            helper.setGone(R.id.item_voice_child_tag_layout,false)
        }else{
            helper.setGone(R.id.item_voice_child_tag_layout,true)
            var _linear= helper.getView<LinearLayout>(R.id.item_voice_child_tag_layout);
            // Cells are recycled, so badges added for an earlier room must be removed first, or
            // they would pile up next to the new ones.
            _linear.removeAllViews();
            item.medal?.let {
                for (medal in it) {
                    _linear.addView(createMedalView(medal))
                }
            }
        }
    }


}
