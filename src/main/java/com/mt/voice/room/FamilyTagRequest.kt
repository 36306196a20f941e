/*
 * Fetches family tags by creating a RoomApi from the given Retrofit and calling getFamilyTags on
 * the talkroom group-info path with the caller's params, returning the raw BaseResponse.
 */
package com.mt.voice.room

import com.cts.ihttp.base.BaseResponse
import com.cts.ihttp.bean.live.voiceroom.FamilyTagBean
import app.api.RoomApi
import retrofit2.Retrofit

internal class FamilyTagRequest :
    suspend (Retrofit, Map<String, String>) -> BaseResponse<List<FamilyTagBean>> {
    override suspend operator fun invoke(
        retrofit: Retrofit,
        params: Map<String, String>
    ): BaseResponse<List<FamilyTagBean>> = retrofit.create(RoomApi::class.java).getFamilyTags(
        "/group/talkroom/getTalkRoomGroupInfo",
        params
    )
}
