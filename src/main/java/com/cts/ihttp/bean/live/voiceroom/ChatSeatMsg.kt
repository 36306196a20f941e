package com.cts.ihttp.bean.live.voiceroom

/**
 * The meaning of num, and whether tuids is used, changes with type.
 */
class ChatSeatMsg(
    var type: Int? = 0,//1 房主邀请用户上麦，2 邀请用户上麦后，等用户同意，3 拒绝邀请上麦，4 申请上麦，申请上麦后要等待房主同意，6 房主同意上麦申请，7 房主拒绝上麦，8 用户下麦，9 房主抱用户下麦，10 房主禁麦，home模式下，房主可将主播或空麦位禁麦，麦上主播节目会被强制停止，11 移动位置
    var fuid: String? = "",
    var num: Int? = 0,//房主邀请用户上麦后，指定麦位，3-移动位置后的麦位，5 当前麦序
    var tuids: List<String>? = emptyList()//home模式下，表示冒泡麦位的id
)
