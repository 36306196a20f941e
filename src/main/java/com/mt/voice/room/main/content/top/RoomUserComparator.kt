package com.mt.voice.room.main.content.top

import com.cts.ihttp.bean.live.voiceroom.RoomUserBean

import java.util.Comparator

/**
 * Flagged entries sort last; among the rest, higher score comes first and ties fall back to higher
 * sort.
 */
class RoomUserComparator : Comparator<RoomUserBean> {
    override fun compare(bean: RoomUserBean?, other: RoomUserBean?): Int {
        // A null bean or uid, or a uid equal to "-10001", goes after the other one, unless the
        // other one is flagged too.
        if (bean?.uid == null || bean.uid.equals("-10001")
        ) return if (other?.uid == null || other.uid.equals("-10001")) 0 else 1
        if (other?.uid == null || other.uid.equals("-10001")
        ) return -1
        if (bean.score < other.score) return 1
        if (bean.score > other.score) return -1
        if (bean.sort < other.sort) return 1
        if (bean.sort > other.sort) return -1
        return 0
    }

}
