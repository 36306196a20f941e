/*
 * Request step that builds a RoomApi proxy from the given Retrofit client and calls sendGift on
 * the many-gift talk room path with the caller's params.
 */
package com.mt.voice.room

import app.api.RoomApi
import com.cts.ihttp.base.BaseResponse
import com.cts.ihttp.bean.GiftSend
import retrofit2.Retrofit

class SendGiftRequest : suspend (Retrofit, Map<String, String>) -> BaseResponse<GiftSend> {
    override suspend fun invoke(client: Retrofit, params: Map<String, String>): BaseResponse<GiftSend> {
        return client.create(RoomApi::class.java).sendGift("/group/gift/sendTalkRoomManyGift", params)
    }
}
