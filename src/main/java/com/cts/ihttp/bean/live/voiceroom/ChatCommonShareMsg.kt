/*
 * Carries a share message's text and optional sending user on the chat message base.
 */
package com.cts.ihttp.bean.live.voiceroom

data class ChatCommonShareMsg(//普通分享消息
    var content: String? = "",
    var fuserinfo: RoomUserBean? = null
) : ChatBaseMsg()
