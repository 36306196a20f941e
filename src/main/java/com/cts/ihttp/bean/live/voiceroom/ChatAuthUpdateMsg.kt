/*
 * Carries an integer type, a tuids list of strings and a fuid string, all nullable.
 */
package com.cts.ihttp.bean.live.voiceroom

class ChatAuthUpdateMsg(
    var type: Int? = 0,
    var tuids: List<String>? = emptyList(),
    var fuid: String? = ""
) {

}
