/*
 * Declares the callbacks a chat input component uses to reach its host: reading the session id and
 * type, getting and setting the draft text, hiding or switching panels, and starting actions such
 * as opening a profile, inserting an @-mention, picking gifts, sending red packets, family invites
 * or props, and resending or deleting an IMMessage. Every member is abstract, so each implementer
 * must supply all of them.
 */
package chat.input

import com.beltetix.quyouchat.gift.widget.GiftPanelState
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

interface ChatInputListener {
    fun getSessionId(): String

    fun getSessionType(): SessionTypeEnum

    fun getInputText(): String

    fun setInputText(text: String)

    fun hideInputPanel()

    fun showEmojiPanel()

    fun onInputPanelExpand()

    fun openProfile(uid: String, source: String)

    fun appendAtMention(uid: String, nickname: String, text: String)

    fun setInputLocked(key: String, locked: Boolean)

    fun getPanelState(): Int

    fun onGiftSelected(giftPanelState: GiftPanelState)

    fun sendRedPacket(
        tag: String,
        price: String,
        desc: String,
        nickname: String?,
    )

    fun sendFamilyInvite(
        uid: String,
        roomId: String,
        type: Int,
        isHasPwd: Int,
    )

    fun userProps(
        tag: String,
        propsId: String,
    )

    fun sendRedBagMessage(
        redBagType: Int,
        id: String,
        money: Int,
    )

    fun resendMessage(message: IMMessage)

    fun deleteMessage(message: IMMessage)
}
