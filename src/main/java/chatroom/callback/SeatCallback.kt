/*
 * Seat callbacks for a seat message, a seat info update and a seat infos sync, each taking a
 * non-null message bean.
 */
package chatroom.callback

import com.cts.ihttp.bean.live.voiceroom.ChatSeatInfoUpdateMsg
import com.cts.ihttp.bean.live.voiceroom.ChatSeatInfosSyncMsg
import com.cts.ihttp.bean.live.voiceroom.ChatSeatMsg

interface SeatCallback {

    fun onSeatMessage(msg: ChatSeatMsg)

    fun onSeatInfoUpdate(msg: ChatSeatInfoUpdateMsg)

    fun onSeatInfosSync(msg: ChatSeatInfosSyncMsg)
}
