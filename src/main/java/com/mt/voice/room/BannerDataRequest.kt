/*
 * Fetches the room's activity list by creating a RoomApi from the given Retrofit and calling
 * getActivities on the talkroom event path with the caller's params.
 */
package com.mt.voice.room

import com.cts.ihttp.base.BaseResponse
import com.cts.ihttp.bean.common.ActivityBean
import app.api.RoomApi
import retrofit2.Retrofit

internal class BannerDataRequest :
    suspend (Retrofit, Map<String, String>) -> BaseResponse<List<ActivityBean>> {
    override suspend operator fun invoke(
        retrofit: Retrofit,
        params: Map<String, String>
    ): BaseResponse<List<ActivityBean>> = retrofit.create(RoomApi::class.java).getActivities("/group/talkroom/event", params)
}
