/*
 * Receives the three kinds of send action that BaseGiftDialog forwards.
 */
package app.family.dialog

interface GiftActionListener {
    fun sendAVChatVideo()
    fun userProps(id: String?, giftId: String?)
    fun sendGift(id: String?, num: Int, coin: Int, name: String?, type: Int)
}
