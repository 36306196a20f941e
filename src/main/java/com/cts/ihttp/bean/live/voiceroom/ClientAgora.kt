/*
 * Agora voice channel settings: app id, channel name, token and uid, each defaulting to empty.
 */
package com.cts.ihttp.bean.live.voiceroom

class ClientAgora(
    var appid: String? = "",
    var channel_name: String? = "",
    var token: String? = "",
    var uid: String? = ""
)
