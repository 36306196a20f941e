/*
 * Float-screen banner payload made of display strings. Only appface is non-null. As a data class,
 * its equals and copy use only these constructor fields and ignore the corner fields it inherits.
 */
package com.cts.ihttp.bean.live.voiceroom

data class ChatCommonFloatScreenMsg(
    var type: String? = "",
    var icon: String? = "",
    var appface: String = "",
    var content: String? = "",
    var start_color: String? = "",
    var end_color: String? = "",
    var border_color: String? = "",
    var uri_type: String? = "",
    var uri_value: String? = ""
) : ChatBaseMsg() {

}
