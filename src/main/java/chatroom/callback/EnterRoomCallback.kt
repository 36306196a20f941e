/*
 * Callbacks for the room-entry result, the online count and errors; the result data and the error
 * may be null.
 */
package chatroom.callback

import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData

interface EnterRoomCallback {

    fun onEnterRoomResult(data: EnterChatRoomResultData?)

    fun onOnlineCount(count: Int)

    fun onError(error: Throwable?)
}
