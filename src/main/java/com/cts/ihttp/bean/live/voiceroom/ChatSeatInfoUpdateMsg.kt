package com.cts.ihttp.bean.live.voiceroom

/**
 * Which of seat_info, uid with num, or tuids is meaningful depends on type.
 */
class ChatSeatInfoUpdateMsg(
    var type: Int? = 0,//1 已上麦，2 邀请上麦后等待房主同意，1 禁麦，home模式下，房主可将主播或空麦位禁麦，麦上主播节目会被强制停止，0 解除按麦
    var seat_info: SeatInfo? = null,//1 上麦的麦位信息 （number麦位编号，uid上麦的用户id）
    var uid: String? = "",//2 被邀请的用户id
    var num: Int? = 0,//2 被邀请的麦位，邀请上麦后，有特定麦位时，专属麦位不可选，-1 无特定麦位
    var tuids: List<String>? = emptyList()//禁麦的麦位，home模式下，0 无,1-麦位数量
)
