/*
 * Carries a system message's text and optional user; data-class equality compares only these two.
 */
package com.cts.ihttp.bean.live.voiceroom

data class ChatCommonSystemMsg(//系统消息
    var content: String? = "",
    var fuserinfo: RoomUserBean? = null
) : ChatBaseMsg()
