package com.cts.ihttp.bean.live.voiceroom

/**
 * list defaults to empty but may be null; my_status 1 means applied.
 */
class SeatApplyListBean (
    var list: List<RoomUserBean>? = emptyList(),
    var my_status: Int? = 0,//我的申请状态 1已申请  0未申请
    var sid: Int? = 0//麦位号
)
