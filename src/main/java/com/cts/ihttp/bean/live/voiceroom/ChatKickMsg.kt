/*
 * Kick event payload; tuids is a list, so one message can name several kicked users.
 */
package com.cts.ihttp.bean.live.voiceroom

class ChatKickMsg(
    var tuids: List<String>? = emptyList(),//被踢的用户id数组
    var fuid: String? = "",//踢人者的用户id
    var msg: String? = ""//被踢提示弹窗文案
)
