/*
 * Gift message with a sender, a list of recipients, the gift and an optional blindBox_arr list.
 * The show and room_score fields both default to 1.
 */
package com.cts.ihttp.bean.live.voiceroom

import com.cts.ihttp.bean.Gift

class ChatCommonGiftMsg(
    var content: String? = "",
    var fuserinfo: RoomUserBean? = null,
    var tuserinfos: List<RoomUserBean>? = mutableListOf(),
    var show: Int = 1,
    var gift: VoiceRoomGift? = null,
    var room_score: Long = 1,
    var blindBox_arr:List<Gift>? = null
) : ChatBaseMsg() {

}
