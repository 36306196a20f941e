/*
 * Receives what the user picks in a gift dialog: gift sends, prop uses and video-chat invites.
 */
package com.mt.voice.room.gift

interface GiftClickListener {
    /**
     * 发送礼物
     */
    fun sendGift(targetId: String?, num: Int, targetType: Int, giftId: String?, giftType: Int)

    /**
     * 发送互动道具
     */
    fun userProps(uid: String?, giftId: String?)

    /**
     * 发送视频聊邀请
     */
    fun sendAVChatVideo()
}
