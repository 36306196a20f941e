/*
 * Carries changed room details: name, cover, notice, follow count, score and background, each
 * nullable with an empty default.
 */
package com.cts.ihttp.bean.live.voiceroom

class ChatRoomInfoUpdateMsg(
    var name: String?="",
    var cover: String?="",
    var notice: String?="",
    var follow_num: Int? = 0,
    var room_score: Long? = 0,
    var room_bg: String?=""
)
