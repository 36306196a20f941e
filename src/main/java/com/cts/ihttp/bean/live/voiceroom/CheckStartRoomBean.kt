/*
 * Holds the room id, name, cover and status returned when checking whether a room may start.
 */
package com.cts.ihttp.bean.live.voiceroom

class CheckStartRoomBean(//请求开播条件的返回实体类
    var cover: String? = "",
    var name: String? = "",
    var roomid: String? = "",
    var status: Int?=0
)
