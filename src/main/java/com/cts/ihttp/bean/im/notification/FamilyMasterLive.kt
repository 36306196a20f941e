package com.cts.ihttp.bean.im.notification

/**
 * @property talkroom_status Int? 房间状态
 */
data class FamilyMasterLive(
    var appface: String? = "",
    var talk_roomid: String? = "",
    var talkroom_status: Int? = 0
) : FamilyNotify()
