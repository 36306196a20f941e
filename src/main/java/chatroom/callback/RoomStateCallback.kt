/*
 * Callbacks for room-level changes: room info, kicks, online list sync and auth updates, each with
 * a non-null message bean.
 */
package chatroom.callback

import com.cts.ihttp.bean.live.voiceroom.ChatAuthUpdateMsg
import com.cts.ihttp.bean.live.voiceroom.ChatKickMsg
import com.cts.ihttp.bean.live.voiceroom.ChatOnlineListSyncMsg
import com.cts.ihttp.bean.live.voiceroom.ChatRoomInfoUpdateMsg

interface RoomStateCallback {

    fun onRoomInfoUpdate(msg: ChatRoomInfoUpdateMsg)

    fun onKick(msg: ChatKickMsg)

    fun onOnlineListSync(msg: ChatOnlineListSyncMsg)

    fun onAuthUpdate(msg: ChatAuthUpdateMsg)
}
