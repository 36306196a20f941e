/*
 * Binds recommended voice-room cards: room background, avatar banner, room name, viewer count with
 * 人, and a live animation. The banner is only filled when appface is non-null.
 */
package com.mt.family.adapter

import app.ids.LayoutRes
import app.ids.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cts.ihttp.bean.family.VoiceRoomRecommend
import com.beltetix.quyouchat.base.ui.view.loadview.LiveAnimView
import com.beltetix.quyouchat.find.view.BannerCircleImageView
import com.beltetix.quyouchat.util2.GlideImageLoader

class FamilySpaceVoiceAdapter(list: List<VoiceRoomRecommend>) :
    BaseQuickAdapter<VoiceRoomRecommend, BaseViewHolder>(LayoutRes.item_family_space_voice_layout,
        list) {

    override fun convert(helper: BaseViewHolder, item: VoiceRoomRecommend) {
        //直播图
        GlideImageLoader.loadImageWithoutPlaceholder(
            helper.getView(ViewIds.item_family_space_voice_appface),
            item.room_bg
        )
        //头像
        val banner = helper.getView<BannerCircleImageView>(ViewIds.item_family_space_voice_banner)
        // A null appface hides the banner so images from an earlier bind are not shown.
        helper.setVisible(ViewIds.item_family_space_voice_banner, item.appface != null)
        item.appface?.let {
            // The images are passed in before advanceCycle is called on the same banner.
            banner.setImgs(it)
            banner.advanceCycle()
        }

        helper.setText(ViewIds.item_family_space_voice_nickname, item.name)

        //人数信息
        helper.setText(
            ViewIds.item_family_space_voice_people_num,
            item.view_num.toString() + "人"
        )
        val liveAnimView: LiveAnimView =
            helper.getView(ViewIds.item_family_space_voice_animation)
        // startAnimation is called on every bind. Nothing in this adapter stops it.
        liveAnimView.startAnimation()
    }
}
