/*
 * Receives gift panel actions: sending a gift, using a prop, or starting a video call.
 */
package com.beltetix.quyouchat.dialog.gift

interface GiftSendListener {
    fun sendGift(giftId: String?, count: Int, coin:Int, name: String?, currentTab:Int)
    fun userProps(propsId: String, giftId: String)
    fun sendAVChatVideo()
}
