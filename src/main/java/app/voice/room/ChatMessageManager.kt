/*
 * Turns incoming room messages of several kinds into ChatBean entries. Each entry goes to the live
 * chat panel or, while the room is minimized to the float view, into an in-memory buffer.
 * resetMessages seeds the buffer for a room. fetchMessages hands the buffer back once when the
 * same room id asks, and clears the stored id so a second fetch yields an empty list. The add
 * methods drop messages with empty content and, except for in-room and system messages, messages
 * with no sender.
 */
package app.voice.room

import com.cts.ihttp.bean.live.voiceroom.ChatBean
import com.cts.ihttp.bean.live.voiceroom.ChatCommonGiftMsg
import com.cts.ihttp.bean.live.voiceroom.ChatCommonInRoomMsg
import com.cts.ihttp.bean.live.voiceroom.ChatCommonShareMsg
import com.cts.ihttp.bean.live.voiceroom.ChatCommonSystemMsg
import com.cts.ihttp.bean.live.voiceroom.ChatCommonTextMsg
import com.cts.ihttp.bean.live.voiceroom.RoomMsgType

class ChatMessageManager {
    private val messages = mutableListOf<ChatBean>()
    private var roomId: String? = null

    fun addInRoomMessage(msg: ChatCommonInRoomMsg?) {
        // In-room messages skip the empty-content check; their content is prefix followed by
        // suffix, joined with no separator.
        msg ?: return
        val bean = ChatBean()
        bean.msgType = RoomMsgType.Text
        bean.content = msg.prefix + msg.suffix
        bean.userinfo = msg.fuserinfo
        bean.in_room = msg
        bean.corner_type = msg.corner_type
        bean.corner = msg.corner
        dispatchMessage(bean)
    }

    fun addTextMessage(msg: ChatCommonTextMsg) {
        val content = msg.content
        if (content == null || content.isEmpty()) return
        val userInfo = msg.fuserinfo ?: return
        val bean = ChatBean()
        bean.msgType = RoomMsgType.Text
        bean.content = msg.content
        bean.userinfo = userInfo
        bean.corner_type = msg.corner_type
        bean.corner = msg.corner
        dispatchMessage(bean)
    }

    fun addGiftMessage(msg: ChatCommonGiftMsg) {
        val content = msg.content
        if (content == null || content.isEmpty()) return
        val userInfo = msg.fuserinfo ?: return
        // Gift messages also need a gift object; without one nothing is added.
        val gift = msg.gift ?: return
        val bean = ChatBean()
        bean.msgType = RoomMsgType.Gift
        bean.content = msg.content
        bean.userinfo = userInfo
        bean.gift = gift
        bean.corner_type = msg.corner_type
        bean.corner = msg.corner
        dispatchMessage(bean)
    }

    fun addSystemMessage(msg: ChatCommonSystemMsg) {
        val content = msg.content
        if (content == null || content.isEmpty()) return
        val bean = ChatBean()
        bean.msgType = RoomMsgType.System
        bean.content = msg.content
        bean.userinfo = msg.fuserinfo
        bean.corner_type = msg.corner_type
        bean.corner = msg.corner
        dispatchMessage(bean)
    }

    fun addFollowMessage() {
        val bean = ChatBean()
        bean.msgType = RoomMsgType.Follow
        dispatchMessage(bean)
    }

    fun addShareMessage(msg: ChatCommonShareMsg) {
        val content = msg.content
        if (content == null || content.isEmpty()) return
        val userInfo = msg.fuserinfo ?: return
        val bean = ChatBean()
        bean.msgType = RoomMsgType.Share
        bean.content = msg.content
        bean.userinfo = userInfo
        bean.corner_type = msg.corner_type
        bean.corner = msg.corner
        dispatchMessage(bean)
    }

    fun resetMessages(roomId: String?, chats: List<ChatBean>?) {
        // A null or empty room id leaves both the stored id and the buffer unchanged.
        if (roomId == null || roomId.isEmpty()) return
        this.roomId = roomId
        messages.clear()
        if (chats != null && chats.isNotEmpty()) {
            messages.addAll(chats)
        }
    }

    fun fetchMessages(roomId: String?): MutableList<ChatBean> {
        if (roomId == this.roomId) {
            this.roomId = null
            // Returns the buffer list itself, so anything buffered into it later also shows up in
            // the caller's list.
            return messages
        }
        this.roomId = null
        // On a room id mismatch the stale buffer is discarded and a fresh empty list is returned.
        messages.clear()
        return mutableListOf()
    }

    // While the room is minimized to the float view, messages are buffered instead of shown
    private fun dispatchMessage(bean: ChatBean) {
        if (FloatViewManager.instance.isShowing) {
            // Follow notices are never buffered, so any that arrive while the room is minimized
            // are dropped.
            if (bean.msgType != RoomMsgType.Follow) {
                messages.add(bean)
            }
        } else {
            VoiceRoomManager.manager.control?.chatPanel?.addChatMessage(bean)
        }
    }
}
