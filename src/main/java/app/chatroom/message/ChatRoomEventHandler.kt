/*
 * Callback contract through which chat room notifications, status changes, kick-outs, error codes
 * and text or custom messages reach a handler.
 */
package app.chatroom.message

import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData

interface ChatRoomEventHandler {
    fun onNotification(message: ChatRoomMessage?)

    /**
     * Chat room id that status events are compared against.
     */
    val roomId: String?

    fun onOnlineStatusChanged(data: ChatRoomStatusChangeData?)

    fun onKickedOut(event: ChatRoomKickOutEvent?)

    fun onErrorCode(code: Int?)

    fun onTextMessage(message: ChatRoomMessage?)

    fun onCustomMessage(message: ChatRoomMessage?)
}
