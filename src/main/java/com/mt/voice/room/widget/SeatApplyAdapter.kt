/*
 * Fills each row of the voice-room seat-application list from a RoomUserBean. BaseQuickAdapter
 * calls convert for each bound row. It loads the avatar, sets the nickname, hands the sex/age and
 * wealth/charm badges to ChatUtils, then registers three child views for clicks.
 */
package com.mt.voice.room.widget

import app.ui.ids.LayoutIds
import app.ui.ids.ViewIds
import app.imageloader.ImageLoaderClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cts.ihttp.bean.live.voiceroom.RoomUserBean
import com.beltetix.quyouchat.util2.ChatUtils

class SeatApplyAdapter(list: List<RoomUserBean>) :
    BaseQuickAdapter<RoomUserBean, BaseViewHolder>(LayoutIds.item_voice_room_seat_apply_layout, list) {

    override fun convert(helper: BaseViewHolder, item: RoomUserBean) {
        ImageLoaderClient().loadUrlWithOptions(helper.getView(ViewIds.item_voice_seat_apply_appface), item.appface)
        helper.setText(ViewIds.item_voice_seat_apply_nickname, item.nickname)
        ChatUtils.setSexBadge(
            helper.getView(ViewIds.item_voice_seat_apply_age),
            item.sex, item.age
        )
        ChatUtils.setLevelBadgeBySex(
            helper.getView(ViewIds.item_voice_seat_apply_level),
            item.sex, item.wealth_level, item.charm_level
        )
        // Registering these ids sends taps on the avatar, agree and ignore views to the adapter's
        // item-child click listener, which tells them apart by view id.
        helper.addOnClickListener(ViewIds.item_voice_seat_apply_appface)
        helper.addOnClickListener(ViewIds.item_voice_seat_apply_agree)
        helper.addOnClickListener(ViewIds.item_voice_seat_apply_ignore)
    }
}
