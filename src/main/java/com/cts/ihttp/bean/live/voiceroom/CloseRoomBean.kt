/*
 * Closing summary of views, fans, talk time, cover and name; fans_num defaults to -1, not 0.
 */
package com.cts.ihttp.bean.live.voiceroom

class CloseRoomBean(
    var view_num: Int? = 0,
    var fans_num: Int? = -1,
    var talk_time: Int? = 0,
    var cover: String? = "",
    var name: String? = ""
)
