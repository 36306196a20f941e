/*
 * Binds one room member row: avatar and nickname always, then badges that depend on the member's
 * flags. A mystery value of 1 hides every badge; otherwise the role tag comes from sid, the
 * sex/age and level badges are filled, and nobleMode decides whether the noble medal replaces
 * them. The boolean given to setGone is visibility, true shows and false hides, as the sid cases
 * show by setting text only on shown tags.
 */
package com.mt.voice.room.widget

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cts.ihttp.bean.live.voiceroom.RoomUserBean
import com.beltetix.quyouchat.noble.NobleHelper
import com.beltetix.quyouchat.util2.ChatUtils

import app.imageloader.ImageLoaderClient
import app.ui.ids.LayoutIds
import app.ui.ids.ViewIds

class VoiceRoomNobleAdapter(private val nobleMode: Boolean, list: List<RoomUserBean>) :
    BaseQuickAdapter<RoomUserBean, BaseViewHolder>(LayoutIds.item_voice_room_noble_layout, list) {
    override fun convert(helper: BaseViewHolder, item: RoomUserBean) {

        ImageLoaderClient().loadUrlWithOptions(
            helper.getView(ViewIds.item_voice_noble_appface),
            item.appface
        )
        helper.setText(ViewIds.item_voice_noble_nickname, item.nickname)

        if (item.mystery == 1) {
            helper.setGone(ViewIds.item_voice_noble_noble, false)
            helper.setGone(ViewIds.item_voice_noble_tag, false)
            helper.setGone(ViewIds.item_voice_noble_age, false)
            helper.setGone(ViewIds.item_voice_noble_level, false)
        } else {
            // A null sid counts as 0 (no tag); values other than 0, 1 and 10 match no branch and
            // leave the tag as it was.
            when (item.sid ?: 0) {
                0 -> {
                    helper.setGone(ViewIds.item_voice_noble_tag, false)
                }

                1 -> {
                    helper.setGone(ViewIds.item_voice_noble_tag, true)
                    helper.setText(ViewIds.item_voice_noble_tag, "房管")
                }

                10 -> {
                    helper.setGone(ViewIds.item_voice_noble_tag, true)
                    helper.setText(ViewIds.item_voice_noble_tag, "房主")
                }
            }

            // Both badges are shown and filled first; the nobleMode branch below may hide them
            // again.
            helper.setGone(ViewIds.item_voice_noble_age, true)
            helper.setGone(ViewIds.item_voice_noble_level, true)

            ChatUtils.setSexBadge(
                helper.getView(ViewIds.item_voice_noble_age),
                item.sex,
                item.age
            )
            ChatUtils.setLevelBadge(
                helper.getView(ViewIds.item_voice_noble_level),
                item.sex,
                item.level ?: 0
            )

            // Example: nobleMode true and sid 10 gives a visible tag, a visible medal, and hidden
            // age and level badges.
            if (nobleMode) {
                helper.setImageResource(
                    ViewIds.item_voice_noble_noble,
                    NobleHelper.getNobleMedalFamilyIcon(item.nobility_level)
                )
                helper.setGone(ViewIds.item_voice_noble_noble, true)

                helper.setGone(ViewIds.item_voice_noble_age, false)
                helper.setGone(ViewIds.item_voice_noble_level, false)
            } else {
                helper.setGone(ViewIds.item_voice_noble_age, true)
                helper.setGone(ViewIds.item_voice_noble_level, true)
                helper.setGone(ViewIds.item_voice_noble_noble, false)
            }
        }
    }
}
