/*
 * Request step that builds a RoomApi proxy from the given Retrofit client and calls startRoom on
 * the start talk room path with the caller's params.
 */
package com.mt.voice.room

import app.api.RoomApi
import com.cts.ihttp.base.BaseResponse
import com.cts.ihttp.bean.live.voiceroom.StartRoomBean
import retrofit2.Retrofit

class StartRoomRequest : suspend (Retrofit, Map<String, String>) -> BaseResponse<StartRoomBean> {
    override suspend fun invoke(client: Retrofit, params: Map<String, String>): BaseResponse<StartRoomBean> {
        return client.create(RoomApi::class.java).startRoom("/group/talkroom/startTalkRoom", params)
    }
}
