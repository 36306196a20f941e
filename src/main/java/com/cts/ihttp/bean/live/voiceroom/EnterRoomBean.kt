package com.cts.ihttp.bean.live.voiceroom

/** 
is_host 是否房主
roominfo 房间信息
sid 用户的id
 */
class EnterRoomBean(
    var is_host:Int? = 0,
    var sid:Int? = 0,
    var roominfo:RoomInfoBean? = null,
    var user_enter_data:ChatCommonInRoomMsg
)
