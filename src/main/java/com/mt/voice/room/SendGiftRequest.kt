package com.mt.voice.room

import app.api.RoomApi
import com.cts.ihttp.base.BaseResponse
import com.cts.ihttp.bean.GiftSend
import n.u

class SendGiftRequest : suspend (u, Map<String, String>) -> BaseResponse<GiftSend> {
    /**
     * Posts to the talk-room many-gift path. Replies parse as GiftSend.
     */
    override suspend fun invoke(client: u, params: Map<String, String>): BaseResponse<GiftSend> {
        return client.c(RoomApi::class.java).sendGift("/group/gift/sendTalkRoomManyGift", params)
    }
}
