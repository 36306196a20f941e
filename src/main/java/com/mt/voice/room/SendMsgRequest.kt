/*
 * Request step that calls postMisc9 on a RoomApi proxy with the talk room sendMsg path and params,
 * typing the body as Any.
 */
package com.mt.voice.room

import app.api.RoomApi
import com.cts.ihttp.base.BaseResponse
import retrofit2.Retrofit

class SendMsgRequest : suspend (Retrofit, Map<String, String>) -> BaseResponse<Any> {
    override suspend fun invoke(client: Retrofit, params: Map<String, String>): BaseResponse<Any> {
        return client.create(RoomApi::class.java).postMisc9("/group/talkroom/sendMsg", params)
    }
}
