/*
 * Joins the current voice room's chat room and keeps one message dispatcher session running for
 * it, through a single shared instance. enterRoom first resets the helpers, then sends an enter
 * request whose outcome goes to the broadcaster returned by getListener. Incoming messages flow
 * from the dispatcher into a handler that reaches the same broadcaster through getInstance.
 * Observers must be registered through setRoomHelperObserver, because while the broadcaster is
 * null every result is dropped.
 */
package app.chatroom

import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.common.utils.Logger
import com.mt.voice.room.contract.Control
import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import app.chatroom.message.ChatRoomDispatcher
import app.chatroom.message.ChatRoomMessageHandler
import app.voice.room.VoiceRoomManager
import chatroom.callback.CallbackBroadcaster
import chatroom.callback.ChatRoomCallback
import java.util.HashMap

class ChatRoomHelperManager private constructor() {
    private var roomMessageRouter: ChatRoomDispatcher? = null
    private var messageHandler: ChatRoomMessageHandler? = null
    /**
     * Created lazily by the first non-null observer registration; until then every enter result
     * and message callback is skipped.
     */
    private var listener: CallbackBroadcaster? = null

    fun getListener(): CallbackBroadcaster? {
        return listener
    }

    /**
     * Holds the pending enter request so that a later reset or release can abort it; each callback
     * outcome clears it.
     */
    private var enterFuture: AbortableFuture<EnterChatRoomResultData>? = null

    /**
     * 进入聊天室
     */
    fun enterRoom(control: Control) {
        // Runs before the new request is stored, so the abort inside initHelpers cancels only an
        // earlier pending enter, never this one.
        initHelpers()
        control.setNimListener(true)
        val bean = VoiceRoomManager.getInstance().roomInfo
        // Missing room info gives a null room id, which is passed through unchanged.
        val data = EnterChatRoomData(bean?.chat_roomid)
        val extension: MutableMap<String, Any> = HashMap()
        data.setNotifyExtension(extension)

        data.setNick(AppConfig.getInstance().getMobile()) // 设置聊天室内的用户昵称
        data.setAvatar(AppConfig.getInstance().getUserId()) // 设置头像

        val future = NIMClient.getService(ChatRoomService::class.java).enterChatRoomEx(data, 3)
        enterFuture = future
        // A null future means no callback is attached and enterFuture stays null.
        if (future != null) {
            future.setCallback(object : RequestCallback<EnterChatRoomResultData> {
            override fun onSuccess(result: EnterChatRoomResultData) {
                Logger.getInstance().info("enterChatRoom---success")
                enterFuture = null
                this@ChatRoomHelperManager.getListener()?.onEnterRoomResult(result)
            }

            override fun onFailed(code: Int) {
                Logger.getInstance().debug("enterChatRoom---enter chat room failed, callback code=$code")
                enterFuture = null
                // A failed enter reports the numeric error code through onOnlineCount rather than
                // onError.
                this@ChatRoomHelperManager.getListener()?.onOnlineCount(code)
            }

            override fun onException(exception: Throwable) {
                Logger.getInstance().debug("enter chat room exception, e=" + exception.message)
                enterFuture = null
                this@ChatRoomHelperManager.getListener()?.onError(exception)
            }
        })
        }
    }

    /**
     * 消息处理
     */
    fun initHelpers() {
        try {
            // Exceptions from aborting or stopping are swallowed, so a fresh dispatcher and
            // handler are always created below.
            enterFuture?.abort()
            enterFuture = null
            roomMessageRouter?.stopSession(messageHandler)
        } catch (e: Exception) {
        }
        roomMessageRouter = ChatRoomDispatcher()
        messageHandler = ChatRoomMessageHandler()
        // The old handler was stopped with the same reference it was started with; the new pair
        // replaces both.
        roomMessageRouter?.startSession(messageHandler)
    }

    /**
     * 释放进入请求与消息分发器
     */
    fun releaseHelpers() {
        try {
            enterFuture?.abort()
            enterFuture = null
            // Clears the registered observers but keeps the broadcaster instance, so later
            // registrations reuse it.
            listener?.clearCallbacks()
            roomMessageRouter?.stopSession(messageHandler)
        } catch (e: Exception) {
        }
    }

    /**
     * 消息监听器
     */
    fun setRoomHelperObserver(observer: ChatRoomCallback?, register: Boolean) {
        Logger.getInstance().log("registerRoomHelperObserver：$observer,register:$register")
        // A null observer is only logged: it neither creates the broadcaster nor changes any
        // registration.
        if (observer == null) return
        if (listener == null) {
            listener = CallbackBroadcaster()
        }
        if (register) {
            listener?.addCallback(observer)
        } else {
            listener?.removeCallback(observer)
        }
    }

    companion object {
        /**
         * Created eagerly when the companion initializes. The JvmName makes the Java getter
         * instance(), and getInstance() is a separate accessor for the same object.
         */
        @get:JvmName("instance")
        val instance = ChatRoomHelperManager()
        fun getInstance(): ChatRoomHelperManager {
            return instance
        }
    }
}
