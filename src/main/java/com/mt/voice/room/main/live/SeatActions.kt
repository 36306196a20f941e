package com.mt.voice.room.main.live

import com.cts.ihttp.bean.live.voiceroom.RoomUserBean
import com.cts.ihttp.bean.live.voiceroom.SeatInfo

/**
 * Seat-related operations of the voice room.
 * Covers seat updates, refreshing and mic toggling.
 */
interface SeatActions {

    /** Resets every seat to its empty state. */
    fun refreshAllSeats()

    /**
     * Resets the seat held by uid to empty. Does nothing if no seat matches.
     */
    fun refreshSeatByUid(uid: String)

    fun hasAnySeatUser(): Boolean

    fun isHostOccupied(): Boolean

    fun highlightSeatByUid(uid: String?)

    fun updateSeat(seatInfo: SeatInfo?)

    /**
     * Keyed by user uid. Only seats that have a user are included.
     */
    fun getSeatList(): Map<String, SeatInfo>

    fun refreshSeats(list: List<SeatInfo>?)

    fun updateSeatUser(user: RoomUserBean?)
    /** Toggles the mic on the first seat for which [SeatItemView.isFollowed] holds. */
    fun toggleSeatMic()
}
