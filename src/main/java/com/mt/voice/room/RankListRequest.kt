/*
 * Fetches the room rank by creating a RoomApi from the given Retrofit and calling getRank on the
 * roomRank path with the caller's params.
 */
package com.mt.voice.room

import com.cts.ihttp.base.BaseResponse
import com.cts.ihttp.bean.live.voiceroom.RankBean
import app.api.RoomApi
import retrofit2.Retrofit

internal class RankListRequest :
    suspend (Retrofit, Map<String, String>) -> BaseResponse<RankBean> {
    override suspend operator fun invoke(
        retrofit: Retrofit,
        params: Map<String, String>
    ): BaseResponse<RankBean> = retrofit.create(RoomApi::class.java).getRank("/group/talkroom/roomRank", params)
}
