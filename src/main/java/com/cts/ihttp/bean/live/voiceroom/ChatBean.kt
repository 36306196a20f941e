/*
 * Row model for a multi-type chat list. Through MultiItemEntity, getItemType turns msgType into
 * one of three view-type codes, and the adapter uses that code to choose the row's layout.
 */
package com.cts.ihttp.bean.live.voiceroom

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.cts.ihttp.bean.common.ImageIcon

class ChatBean(
        var msgType: RoomMsgType? = null,
        var userinfo: RoomUserBean? = null,
        var content: String? = "",
        var gift: VoiceRoomGift? = null,
        var in_room:ChatCommonInRoomMsg? = null,
        var is_follow:Boolean? = false,
        var corner_type: Int? = 0,
        var corner: ImageIcon? = null
) : MultiItemEntity {
    /**
     * Only Follow and Share have their own codes. For example, Share gives 2, while any other
     * type, or a null msgType, gives 0.
     */
    override fun getItemType(): Int {
        if (msgType == RoomMsgType.Follow)
            return TYPE_FOLLOW
        else if (msgType == RoomMsgType.Share)
            return TYPE_SHARE
        else
            return TYPE_DEFAULT
    }

    /**
     * These three values must stay distinct, because each one stands for its own row layout.
     */
    companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_FOLLOW = 1
        const val TYPE_SHARE = 2
    }
}
