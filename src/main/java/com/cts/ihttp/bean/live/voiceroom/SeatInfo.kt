package com.cts.ihttp.bean.live.voiceroom

class SeatInfo (
    var setter: Int? = 1,  //状态 1正常开麦 或者是房主自己  2关麦
    var role_type: Int? = 2,// 1是房主 2非房主 #
    var seat_status: Int? = 1,//麦位(1-开启 2-关闭 3-上锁)
    var user: SeatUserInfo? = null,
    var isSelect: Boolean = false,
) {
    /**
     * True only when setter is 1; null or 2 yields false, ignoring role_type.
     */
    val isHost get() = setter != null && setter == 1
}
