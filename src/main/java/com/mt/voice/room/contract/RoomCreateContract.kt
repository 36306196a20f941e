package com.mt.voice.room.contract

import com.mt.voice.room.gift.GiftPanelCallback

/**
 * 创建 / 编辑房间所需回调与宿主入口的组合接口。
 */
interface RoomCreateContract : ModeListener, SubmitListener, RoomCreateHost, GiftPanelCallback {
    /** A user in the room was tapped (seat, chat line, top list, noble list). */
    fun onUserTap(tuid: String)

    /** Opens the multi-recipient gift panel with the current seats. */
    fun showSeatPicker()

    /** The seats changed: the gift panel's selection follows them. */
    fun refreshSeatSelection()

    // ---- The names callers use, on the declared members ----
    fun showUserCard(tuid: String) = onUserTap(tuid)

    fun onUserClick(tuid: String) = onUserTap(tuid)

    fun onUserClicked(tuid: String) = onUserTap(tuid)

    fun showGiftPanel() = showSeatPicker()

    fun onSeatsChanged() = refreshSeatSelection()
}
