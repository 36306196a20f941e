/*
 * Callbacks the room delivers for entry and float-screen messages; both may be null.
 */
package com.mt.voice.room.effect

import com.cts.ihttp.bean.live.voiceroom.ChatCommonFloatScreenMsg
import com.cts.ihttp.bean.live.voiceroom.ChatCommonInRoomMsg

interface RoomEffectListener {
    fun onChatInRoomMsg(msg: ChatCommonInRoomMsg?)

    fun onFloatScreenMsg(msg: ChatCommonFloatScreenMsg?)
}
