/*
 * Posts the follow change with postForObject on the followTalkRoom path; the result is typed Any
 * since the success handler never reads it.
 */
package com.mt.voice.room

import com.cts.ihttp.base.BaseResponse
import app.api.RoomApi
import retrofit2.Retrofit

internal class FollowRoomRequest :
    suspend (Retrofit, Map<String, String>) -> BaseResponse<Any> {
    override suspend operator fun invoke(
        retrofit: Retrofit,
        params: Map<String, String>
    ): BaseResponse<Any> = retrofit.create(RoomApi::class.java).postForObject("/group/talkroom/followTalkRoom", params)
}
