package com.cts.ihttp.bean.live.voiceroom

/**
 * Inherits all RoomUserBean defaults; inherited toString omits these three fields.
 */
class SeatUserInfo(
    var role_type: Int? = 2,// 1是房主 2非房主 #
    var audio_muted: Int? = 1,//1开启状态 2关闭状态 #
    var ban_mic: Int? =0//是否被禁麦 0否 1是 #
): RoomUserBean()
