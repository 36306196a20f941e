package com.mt.voice.room

import com.cts.ihttp.base.BaseResponse
import com.cts.ihttp.bean.live.voiceroom.RankBean
import app.api.RoomApi
import n.u

internal class RankListRequest :
    suspend (u, Map<String, String>) -> BaseResponse<RankBean> {
    /**
     * Rank data comes back as a single RankBean from the roomRank path.
     */
    override suspend operator fun invoke(
        retrofit: u,
        params: Map<String, String>
    ): BaseResponse<RankBean> = retrofit.c(RoomApi::class.java).getRank("/group/talkroom/roomRank", params)
}
