package com.mt.voice.room

import com.cts.ihttp.base.BaseResponse
import com.cts.ihttp.bean.common.ActivityBean
import app.api.RoomApi
import n.u

internal class BannerDataRequest :
    suspend (u, Map<String, String>) -> BaseResponse<List<ActivityBean>> {
    /**
     * The banner list is fetched from the event path with the caller's params.
     */
    override suspend operator fun invoke(
        retrofit: u,
        params: Map<String, String>
    ): BaseResponse<List<ActivityBean>> = retrofit.c(RoomApi::class.java).getActivities("/group/talkroom/event", params)
}
