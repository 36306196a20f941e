/*
 * Exposes three nullable view-model properties, so every caller has to handle each one being
 * absent.
 */
package com.mt.voice.room.contract

import com.mt.voice.room.VoiceRoomManageViewModel
import com.mt.voice.room.VoiceRoomSeatViewModel
import com.mt.voice.room.VoiceRoomViewModel

/**
 * 房间相关 ViewModel 的访问入口。
 */
interface RoomCreateHost {
    val navigator: VoiceRoomSeatViewModel?

    /** 房间信息更新入口。 */
    val sender: VoiceRoomViewModel?

    val dialogs: VoiceRoomManageViewModel?
}
