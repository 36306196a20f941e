/*
 * Receives gift events for display: a sent gift with its giver, recipients and gift list, and red
 * bag rain to show or open.
 */
package com.mt.voice.room.main.content

import com.cts.ihttp.bean.Gift
import com.cts.ihttp.bean.RedBagRain
import com.cts.ihttp.bean.live.voiceroom.RoomUserBean
import com.cts.ihttp.bean.live.voiceroom.VoiceRoomGift

interface GiftCallback {
    fun showGift(
        selfGift: VoiceRoomGift?,
        giver: RoomUserBean?,
        toUsers: List<RoomUserBean>?,
        giftList: List<Gift>?
    )

    fun showRedBag(bean: RedBagRain)
    fun openRedBag(id: RedBagRain?)
}
