/*
 * Voice room record whose fields are all nullable and defaulted; appface, medal and room_bg
 * default to null rather than empty, so callers must null-check them, and room_score is a Long,
 * unlike the Int counters.
 */
package com.cts.ihttp.bean.family

data class VoiceRoomRecommend(
    var roomid: String? = "",
    var follow_num: Int? = 0,
    var view_num: Int? = 0,
    var chat_roomid: String? = "",
    var cover: String? = "",
    var name: String? = "",
    var type: Int? = 0,
    var belongs: String? = "",
    var room_score: Long? = 0,
    var notice: String? = "",
    /**
     *
     *收藏状态
     */
    var is_follow: Int? = 0,
    var bg: String? = "",
    /**
     *
     *粉丝头像
     */
    var appface: List<String>? = null,
    /**
     *
     *粉丝徽章
     */
    var medal: List<Medal>? = null,
    var room_bg: String? = null
)
