/*
 * Receives room state for display, such as name, id, online count, seats, users, mic state, family
 * tags and notices, along with loading, toasts and clearing.
 */
package com.mt.voice.room.main.content

import com.cts.ihttp.bean.live.voiceroom.FamilyTagBean
import com.cts.ihttp.bean.live.voiceroom.RoomUserBean

interface RoomCallback {
    fun showToast(msg: String)

    fun setRoomName(roomName: String)

    fun setLoading(inLoading: Boolean)

    fun removeUser(item: RoomUserBean?)

    fun updateSeats(list: List<RoomUserBean>?, roomType: Int)

    fun addUser(bean: RoomUserBean?)

    /**
     * The room id and online count may arrive as null, so implementations must accept null.
     */
    fun setRoomId(roomId: Long?)

    fun setOnlineCount(onlineCount: Int?)

    fun setMicEnabled(enable: Boolean)

    fun clearRoom()

    fun showFamilyTags(tags: List<FamilyTagBean>?)

    fun showNotice(
        icon: String?,
        name: String?,
        notice: String?,
        showNotice: Boolean,
        time: Long?

    )

    fun setSeatCount(mode: Int)
}
