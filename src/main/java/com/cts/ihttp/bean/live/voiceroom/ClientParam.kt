/*
 * Wraps the Agora client settings; agora stays null unless a value is supplied.
 */
package com.cts.ihttp.bean.live.voiceroom

class ClientParam(
    var agora: ClientAgora? = null
)
