package com.cts.ihttp.bean.live.voiceroom

/**
 * A user of a voice-room rank list: the room user plus the place in the list (rank 1..3 are shown
 * on top).
 */
open class RoomRankUserBean(
    var rank: Int = 0
) : RoomUserBean()
