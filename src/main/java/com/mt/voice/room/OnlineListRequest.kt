/*
 * Fetches the room's online list by creating a RoomApi from the given Retrofit and calling
 * getRoomOnline on the onlineList path with the caller's params.
 */
package com.mt.voice.room

import com.cts.ihttp.base.BaseResponse
import com.cts.ihttp.bean.live.voiceroom.RoomOnlineBean
import app.api.RoomApi
import retrofit2.Retrofit

internal class OnlineListRequest :
    suspend (Retrofit, Map<String, String>) -> BaseResponse<RoomOnlineBean> {
    override suspend operator fun invoke(
        retrofit: Retrofit,
        params: Map<String, String>
    ): BaseResponse<RoomOnlineBean> = retrofit.create(RoomApi::class.java).getRoomOnline("/group/talkroom/onlineList", params)
}
