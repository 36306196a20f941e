package com.mt.voice.room

import app.api.RoomApi
import com.cts.ihttp.base.BaseResponse
import com.cts.ihttp.bean.live.voiceroom.EnterRoomBean
import retrofit2.Retrofit

/**
 * Enters the current room: posts the room id and source to the enter path and reads the room
 * snapshot (EnterRoomBean).
 */
internal class EnterRoomRequest :
    suspend (Retrofit, Map<String, String>) -> BaseResponse<EnterRoomBean> {
    override suspend operator fun invoke(
        retrofit: Retrofit,
        params: Map<String, String>
    ): BaseResponse<EnterRoomBean> = retrofit.create(RoomApi::class.java).joinRoom("/group/talkroom/enterTalkRoom", params)
}
