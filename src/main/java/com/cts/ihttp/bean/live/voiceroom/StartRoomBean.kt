/*
 * Carries a started room's id, name and client parameters, all nullable.
 */
package com.cts.ihttp.bean.live.voiceroom

class StartRoomBean(
    var roomid: String? = "",
    var name: String? = "",
    var client_param: ClientParam? = null
)
