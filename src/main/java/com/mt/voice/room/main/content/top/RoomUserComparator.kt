package com.mt.voice.room.main.content.top

import com.cts.ihttp.bean.live.voiceroom.RoomUserBean

import j.e0.g_2

import java.util.Comparator

/**
 * Flagged entries sort last; among the rest, higher score comes first and ties fall back to higher
 * sort.
 */
class RoomUserComparator : Comparator<RoomUserBean> {
    override fun compare(bean: RoomUserBean?, other: RoomUserBean?): Int {
        // A null bean or uid, or a uid for which g_2.m against "-10001" holds, goes after the
        // other one, unless the other one is flagged too.
        if (bean?.uid == null || g_2.m(
                bean.uid,
                "-10001",
                false,
                2,
                null
            )
        ) return if (other?.uid == null || g_2.m(other.uid, "-10001", false, 2, null)) 0 else 1
        if (other?.uid == null || g_2.m(
                other.uid,
                "-10001",
                false,
                2,
                null
            )
        ) return -1
        if (bean.score < other.score) return 1
        if (bean.score > other.score) return -1
        if (bean.sort < other.sort) return 1
        if (bean.sort > other.sort) return -1
        return 0
    }

}
