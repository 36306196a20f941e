/*
 * Adds nullable muted, setter and ban_mic flags, each defaulting to zero, to RoomUserBean.
 */
package com.cts.ihttp.bean.live.voiceroom

class MicUserBean : RoomUserBean(){
    var audioMuted:Int?=0
    var setter:Int?=0
    var ban_mic: Int? = 0
}
