/*
 * Syncs the room's top users and online count; nullable fields default to empty or zero.
 */
package com.cts.ihttp.bean.live.voiceroom

class ChatOnlineListSyncMsg(
    var tops: List<RoomUserBean>? = listOf(),
    var online: Int?=0,
    var md5_tops: String?= ""//tops列表的md5
)
