/*
 * Turns incoming chat room events into typed callbacks on the shared broadcaster held by
 * ChatRoomHelperManager. Text messages carry an integer type and a JSON string in their remote
 * extension. dispatchMessage parses that string into the class chosen by the type and calls the
 * matching listener method. Member notifications become one ChatRoomMember per target account, and
 * exit notifications are queued to RoomManager while its floating view is visible. Status changes
 * are forwarded only for the current room and only while the floating view is hidden.
 */
package app.chatroom.message

import android.text.TextUtils
import app.core.CoreServices
import app.chatroom.ChatRoomHelperManager
import app.voice.room.VoiceRoomManager
import com.cts.ihttp.bean.RedBagRain
import com.cts.ihttp.bean.live.voiceroom.ChatAuthUpdateMsg
import com.cts.ihttp.bean.live.voiceroom.ChatCommonFloatScreenMsg
import com.cts.ihttp.bean.live.voiceroom.ChatCommonGiftMsg
import com.cts.ihttp.bean.live.voiceroom.ChatCommonInRoomMsg
import com.cts.ihttp.bean.live.voiceroom.ChatCommonShareMsg
import com.cts.ihttp.bean.live.voiceroom.ChatCommonSystemMsg
import com.cts.ihttp.bean.live.voiceroom.ChatCommonTextMsg
import com.cts.ihttp.bean.live.voiceroom.ChatKickMsg
import com.cts.ihttp.bean.live.voiceroom.ChatOnlineListSyncMsg
import com.cts.ihttp.bean.live.voiceroom.ChatRoomInfoUpdateMsg
import com.cts.ihttp.bean.live.voiceroom.ChatSeatInfoUpdateMsg
import com.cts.ihttp.bean.live.voiceroom.ChatSeatInfosSyncMsg
import com.cts.ihttp.bean.live.voiceroom.ChatSeatMsg
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.common.utils.Logger
import com.beltetix.quyouchat.room.state.RoomManager
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData
import com.netease.nimlib.sdk.msg.constant.NotificationType

class ChatRoomMessageHandler : ChatRoomEventHandler {

    /**
     * 成员变化
     */
    private fun handleMemberChanged(message: ChatRoomMessage?, type: NotificationType, member: ChatRoomMember?) {
        // Only ChatRoomMemberExit has an effect. The member is only logged, and the original
        // message is what gets queued.
        Logger.getInstance().log("║ handleMemberChanged-->member:$member")
        if (member == null) {
            return
        }
        when (type) {
            NotificationType.ChatRoomMemberExit -> {
                // Exit messages are queued only while the floating view is visible; otherwise they
                // are dropped.
                if (RoomManager.getInstance().isFloatingVisible) {
                    RoomManager.getInstance().addMessage(message)
                }
            }

            else -> {}
        }
    }

    override fun onNotification(message: ChatRoomMessage?) {
        if (message == null) {
            return
        }
        // Callers must pass only notification messages: any other attachment type makes this cast
        // throw, and nothing here catches it.
        val attachment: ChatRoomNotificationAttachment = message.getAttachment() as ChatRoomNotificationAttachment
        Logger.getInstance().log("║ handleNotification-->NotificationType:" + attachment.getType())
        Logger.getInstance().log("║ handleNotification-->ChatRoomNotificationAttachment--extention:" + attachment.getExtension())
        val targets = attachment.getTargets()
        Logger.getInstance().log("║ handleNotification-->targets:$targets")
        // A null target list produces no member events.
        if (targets != null) {
            // Each target account gets its own member, so a notification with two targets queues
            // the same exit message twice.
            for (target: String? in targets) { // target是account
                val member = ChatRoomMember()

                member.setAccount(target)
                member.setExtension(attachment.getExtension())

                val ext = attachment.getExtension()
                // Nick and avatar are set only from non-empty string values; a non-string value
                // under either key makes the cast throw.
                if (ext != null) {
                    if (!TextUtils.isEmpty(ext.get("nickname") as String?)) member.setNick(ext.get("nickname") as String?)
                    if (!TextUtils.isEmpty(ext.get("appface") as String?)) member.setAvatar(ext.get("appface") as String?)
                }

                // All targets in one notification share the attachment's single type.
                val type: NotificationType = attachment.getType()
                handleMemberChanged(message, type, member)
            }
        }
    }

    /**
     * Read fresh on each access, so it always follows the room VoiceRoomManager currently holds.
     */
    override val roomId: String?
        get() = VoiceRoomManager.getInstance().roomInfo?.chat_roomid

    override fun onOnlineStatusChanged(data: ChatRoomStatusChangeData?) {
        // The data must be non-null; events whose room id differs from the current one are
        // ignored.
        if (data!!.roomId != this.roomId) { // 不是当前房间消息
            return
        }
        Logger.getInstance().log("chat room online status changed to " + data.status.name)
        // Forwarded only while the floating view is hidden.
        if (!RoomManager.getInstance().isFloatingVisible) {
            ChatRoomHelperManager.Companion.getInstance().getListener()?.onStatusChanged(data)
        }
    }

    /**
     * Kick-out events and error codes get no handling here.
     */
    override fun onKickedOut(event: ChatRoomKickOutEvent?) {
    }

    override fun onErrorCode(code: Int?) {
    }

    /**
     * 接收文字消息
     */
    override fun onTextMessage(message: ChatRoomMessage?) {
        if (message == null) {
            return
        }
        // The remote extension must hold "type" and "data"; for example, type 2 with a JSON string
        // is dispatched as a gift.
        val remoteExtension: MutableMap<String?, Any?>? = message.getRemoteExtension()
        Logger.getInstance().logTagged("handleTextMessage----senderExtension:", remoteExtension?.toString())
        if (remoteExtension != null && remoteExtension.size > 0) {
            try {
                // A missing key or a value of another class fails a cast, which is caught and
                // logged, so the message is skipped without being dispatched.
                val type = remoteExtension.get("type") as Int
                val data = remoteExtension.get("data") as String
                dispatchMessage(type, data)
            } catch (e: Exception) {
                Logger.getInstance().error(e)
            }
        }
    }

    /**
     * 接收自定义消息
     */
    override fun onCustomMessage(message: ChatRoomMessage?) {
        if (message == null) {
            return
        }
        val remoteExtension: MutableMap<String?, Any?>? = message.getRemoteExtension()
        // The extension is serialized to JSON only for this log line.
        Logger.getInstance().logTagged("handleCustomMessage----senderExtension:", remoteExtension?.let { CoreServices.getCoreService().jsonService().toJson(it) })
        // Custom messages read and log their type but call no listener.
        if (remoteExtension != null && remoteExtension.isNotEmpty()) {
            try {
                val type = remoteExtension.get("type") as Int
                Logger.getInstance().log("handleTextMessage----type:$type")
            } catch (e: Exception) {
                Logger.getInstance().error(e)
            }
        }
    }

    companion object {
        /**
         * 按消息类型解析并分发给回调
         */
        fun dispatchMessage(type: Int, data: String) {
            try {
                when (type) {
                    1 // 公屏
                    -> ChatRoomHelperManager.getInstance().getListener()?.onTextMessage(CoreServices.getCoreService().jsonService().fromJson(data, ChatCommonTextMsg::class.java))

                    2 // 礼物
                    -> ChatRoomHelperManager.getInstance().getListener()?.onGift(CoreServices.getCoreService().jsonService().fromJson(data, ChatCommonGiftMsg::class.java))

                    3 // 飘屏
                    -> ChatRoomHelperManager.getInstance().getListener()?.onFloatScreen(CoreServices.getCoreService().jsonService().fromJson(data, ChatCommonFloatScreenMsg::class.java))

                    4 // 入场消息
                    -> {
                        val chatCommonInRoomMsg = CoreServices.getCoreService().jsonService().fromJson(data, ChatCommonInRoomMsg::class.java)
                        val fuserinfo = chatCommonInRoomMsg.fuserinfo
                        // When AppConfig.isGenderString returns true for the sender uid, which is
                        // null if fuserinfo is missing, the message is dropped. This return leaves
                        // dispatchMessage itself.
                        if (AppConfig.getInstance().isGenderString(fuserinfo?.uid)) {
                            return
                        }
                        ChatRoomHelperManager.getInstance().getListener()?.onInRoomMessage(chatCommonInRoomMsg)
                    }

                    // Room close carries no payload, so data is not parsed for type 5.
                    5 // 房间关闭
                    -> ChatRoomHelperManager.getInstance().getListener()?.onRoomClosed()

                    6 // 系统消息
                    -> ChatRoomHelperManager.getInstance().getListener()?.onSystemMessage(CoreServices.getCoreService().jsonService().fromJson(data, ChatCommonSystemMsg::class.java))

                    7 // 分享
                    -> ChatRoomHelperManager.getInstance().getListener()?.onShare(CoreServices.getCoreService().jsonService().fromJson(data, ChatCommonShareMsg::class.java))

                    101 // 麦位消息
                    -> ChatRoomHelperManager.getInstance().getListener()?.onSeatMessage(CoreServices.getCoreService().jsonService().fromJson(data, ChatSeatMsg::class.java))

                    102 // 麦位
                    -> ChatRoomHelperManager.getInstance().getListener()?.onSeatInfoUpdate(CoreServices.getCoreService().jsonService().fromJson(data, ChatSeatInfoUpdateMsg::class.java))

                    103 // 同步麦位
                    -> ChatRoomHelperManager.getInstance().getListener()?.onSeatInfosSync(CoreServices.getCoreService().jsonService().fromJson(data, ChatSeatInfosSyncMsg::class.java))

                    201 // 同步在线用户
                    -> ChatRoomHelperManager.getInstance().getListener()?.onOnlineListSync(CoreServices.getCoreService().jsonService().fromJson(data, ChatOnlineListSyncMsg::class.java))

                    202 // 权限变更
                    -> ChatRoomHelperManager.getInstance().getListener()?.onAuthUpdate(CoreServices.getCoreService().jsonService().fromJson(data, ChatAuthUpdateMsg::class.java))

                    203 // 直播间踢人
                    -> ChatRoomHelperManager.getInstance().getListener()?.onKick(CoreServices.getCoreService().jsonService().fromJson(data, ChatKickMsg::class.java))

                    204 // 直播间信息刷新
                    -> ChatRoomHelperManager.getInstance().getListener()?.onRoomInfoUpdate(CoreServices.getCoreService().jsonService().fromJson(data, ChatRoomInfoUpdateMsg::class.java))

                    // Types 301 and 302 both parse into RedBagRain and differ only in which
                    // listener method receives the result.
                    301 // 红包信息更新
                    -> ChatRoomHelperManager.getInstance().getListener()?.onRedBagUpdate(CoreServices.getCoreService().jsonService().fromJson(data, RedBagRain::class.java))

                    302 // 开启红包雨
                    -> ChatRoomHelperManager.getInstance().getListener()?.onRedBagRain(CoreServices.getCoreService().jsonService().fromJson(data, RedBagRain::class.java))
                }
            } catch (e: Exception) {
                // Any parse or listener exception is logged and ends dispatch for this message.
                Logger.getInstance().error(e)
            }
        }
    }
}
