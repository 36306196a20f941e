/*
 * Holds one chat message: an integer type code and a data string.
 */
package com.cts.ihttp.bean.live.voiceroom

class ChatApiMsgBean(
    var type: Int = 0,
    var data: String = ""
) {

}
