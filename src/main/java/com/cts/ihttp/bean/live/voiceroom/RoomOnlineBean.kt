package com.cts.ihttp.bean.live.voiceroom

/**
 * Description: 接口返回的在线人数
 */
class RoomOnlineBean (
    var online:Int = 0,
    var tops:List<RoomUserBean>? = null,
)
