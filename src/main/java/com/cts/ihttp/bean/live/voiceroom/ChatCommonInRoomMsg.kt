/*
 * Styling for an in-room notice: background colors, name and fix colors, prefix and suffix text,
 * and fuserinfo. Data-class equality ignores the inherited corner fields.
 */
package com.cts.ihttp.bean.live.voiceroom

data class ChatCommonInRoomMsg(
    var type: Int? = 0,
    var bg_color: List<String>? = emptyList(),
    var name_color: String? = "",
    var fix_color: String? = "",
    var prefix: String = "",
    var suffix: String? = "",
    var fuserinfo: ChatEnterUserBean? = null
) : ChatBaseMsg() {

}
