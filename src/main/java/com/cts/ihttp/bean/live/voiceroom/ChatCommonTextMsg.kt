/*
 * Carries a plain text message's content and optional sending user on the chat message base.
 */
package com.cts.ihttp.bean.live.voiceroom

class ChatCommonTextMsg(//普通文字消息
    var content: String? = "",
    var fuserinfo: RoomUserBean? = null
) : ChatBaseMsg()
