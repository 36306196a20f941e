package com.mt.voice.room

import app.api.RoomApi
import com.cts.ihttp.base.BaseResponse
import com.cts.ihttp.bean.live.voiceroom.StartRoomBean
import n.u

class StartRoomRequest : suspend (u, Map<String, String>) -> BaseResponse<StartRoomBean> {
    override suspend fun invoke(client: u, params: Map<String, String>): BaseResponse<StartRoomBean> {
        // Posts to the startTalkRoom path. Replies parse as StartRoomBean.
        return client.c(RoomApi::class.java).startRoom("/group/talkroom/startTalkRoom", params)
    }
}
