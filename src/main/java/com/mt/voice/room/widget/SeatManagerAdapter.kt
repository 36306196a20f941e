/*
 * Fills each row of the voice-room seat-manager list from a MicUserBean. convert chooses the seat
 * number, role label and mute-button style from setter, sid and ban_mic, fills the avatar,
 * nickname and badges, and registers three child views for the adapter's click listener.
 */
package com.mt.voice.room.widget

import android.graphics.Color
import android.widget.TextView
import app.ui.ids.DrawableIds
import app.ui.ids.LayoutIds
import app.ui.ids.ViewIds
import app.imageloader.ImageLoaderClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cts.ihttp.bean.live.voiceroom.MicUserBean
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setVisible
import com.beltetix.quyouchat.util2.ChatUtils

class SeatManagerAdapter(list: List<MicUserBean>) :
    BaseQuickAdapter<MicUserBean, BaseViewHolder>(LayoutIds.item_voice_room_seat_manager_layout, list) {

    override fun convert(helper: BaseViewHolder, item: MicUserBean) {
        // The shown seat number is setter minus one, and a null setter counts as 1, so setter 3
        // shows "2". setText returns the same holder, so seatView is helper itself.
        val seatView = helper.setText(ViewIds.item_voice_seat_manager_seat, (item.setter ?: 1).minus(1).toString())
        // Seat 1 belongs to the host, so no seat number is shown for it
        if ((item.setter ?: 1) != 1) {
            seatView.setVisible(ViewIds.item_voice_seat_manager_seat, true)
        } else {
            seatView.setVisible(ViewIds.item_voice_seat_manager_seat, false)
        }
        ImageLoaderClient().loadUrlWithOptions(helper.getView(ViewIds.item_voice_seat_manager_appface), item.appface)
        val hostView = helper.getView<TextView>(ViewIds.item_voice_seat_manager_host)
        // Seat 1 comes before sid: that row gets the host label even if sid marks an owner or
        // admin. A null setter fails this check and falls to the sid branch, though its seat
        // number above was hidden.
        if (item.setter == 1) {
            hostView.setVisible()
            hostView.setBackgroundResource(DrawableIds.shape_rect_corners_50_main)
            hostView.text = "主持"
        } else {
            // sid 10 shows the owner label and sid 1 the admin label. sid 0 hides the label, and
            // any other value leaves the view as it was last bound.
            when (item.sid) {
                10 -> {
                    hostView.setVisible()
                    hostView.setBackgroundResource(DrawableIds.shape_rect_corners_50_b35ffd)
                    hostView.text = "房主"
                }
                1 -> {
                    hostView.setVisible()
                    hostView.setBackgroundResource(DrawableIds.shape_rect_corners_50_main)
                    hostView.text = "房管"
                }
                0 -> {
                    hostView.setGone()
                }
            }
        }
        helper.setText(ViewIds.item_voice_seat_manager_nickname, item.nickname)
        ChatUtils.setSexBadge(helper.getView(ViewIds.item_voice_seat_manager_age), item.sex, item.age)
        ChatUtils.setLevelBadge(helper.getView(ViewIds.item_voice_seat_manager_level), item.sex, item.level ?: 0)
        val muteView = helper.getView<TextView>(ViewIds.item_voice_seat_manager_mute)
        // Only ban_mic 1 gets the filled unban style. Any other value, null included, gets the
        // outlined mute style.
        if (item.ban_mic == 1) {
            muteView.setTextColor(Color.WHITE)
            muteView.setBackgroundResource(DrawableIds.shape_rect_corners_50_b35ffd)
            muteView.text = "解禁"
        } else {
            muteView.setTextColor(Color.parseColor("#b35ffd"))
            muteView.setBackgroundResource(DrawableIds.shape_rect_50_storke_1_b35ffd)
            muteView.text = "禁麦"
        }
        helper.addOnClickListener(ViewIds.item_voice_seat_manager_appface)
        helper.addOnClickListener(ViewIds.item_voice_seat_manager_mute)
        helper.addOnClickListener(ViewIds.item_voice_seat_manager_bao)
    }
}
