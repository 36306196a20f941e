package com.mt.voice.room

import app.api.RoomApi
import com.cts.ihttp.base.BaseResponse
import n.u

class SendMsgRequest : suspend (u, Map<String, String>) -> BaseResponse<Any> {
    /**
     * Posts params to the talk-room sendMsg path through RoomApi.postMisc9.
     */
    override suspend fun invoke(client: u, params: Map<String, String>): BaseResponse<Any> {
        return client.c(RoomApi::class.java).postMisc9("/group/talkroom/sendMsg", params)
    }
}
