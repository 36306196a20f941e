package com.mt.voice.room

import com.cts.ihttp.base.BaseResponse
import app.api.RoomApi
import n.u

internal class FollowRoomRequest :
    suspend (u, Map<String, String>) -> BaseResponse<Any> {
    /**
     * The body is typed Any; the success handler ignores its content.
     */
    override suspend operator fun invoke(
        retrofit: u,
        params: Map<String, String>
    ): BaseResponse<Any> = retrofit.c(RoomApi::class.java).postForObject("/group/talkroom/followTalkRoom", params)
}
