/*
 * Request step that builds a RoomApi proxy from the given Retrofit client and calls enterRoom on
 * the next-recommend talk room path with the caller's params.
 */
package com.mt.voice.room

import app.api.RoomApi
import com.cts.ihttp.base.BaseResponse
import com.cts.ihttp.bean.live.voiceroom.EnterRoomBean
import retrofit2.Retrofit

class NextRecommendRequest : suspend (Retrofit, Map<String, String>) -> BaseResponse<EnterRoomBean> {
    override suspend fun invoke(client: Retrofit, params: Map<String, String>): BaseResponse<EnterRoomBean> {
        // A new proxy is created on every call; nothing is cached here.
        return client.create(RoomApi::class.java).enterRoom("/group/talkroom/getNextRecommendTalkRoom", params)
    }
}
