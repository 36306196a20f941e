package com.mt.voice.room

import app.api.RoomApi
import com.cts.ihttp.base.BaseResponse
import com.cts.ihttp.bean.live.voiceroom.EnterRoomBean
import n.u

/**
 * Enters the current room: posts the room id and source to the enter path and reads the room
 * snapshot (EnterRoomBean).
 */
internal class EnterRoomRequest :
    suspend (u, Map<String, String>) -> BaseResponse<EnterRoomBean> {
    override suspend operator fun invoke(
        retrofit: u,
        params: Map<String, String>
    ): BaseResponse<EnterRoomBean> = retrofit.c(RoomApi::class.java).joinRoom("/group/talkroom/enterTalkRoom", params)
}
