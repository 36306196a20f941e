package com.cts.ihttp.bean.live.voiceroom

/**
 * 管理列表返回
 */
class RoomManageListBean (
    var list:List<RoomUserBean>? = emptyList(),
    var my_sid:Int? = 0,
)
