/*
 * Room summary record; every field is nullable, with an empty-string or zero default.
 */
package com.cts.ihttp.bean.family

data class TalkRoomInfo(
    var roomid: String? = "",
    var view_num: Int?= 0,
    var name: String? = "",
    var cover: String? = "",
    var status: Int? = 0
)
