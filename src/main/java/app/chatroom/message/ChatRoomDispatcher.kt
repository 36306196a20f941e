/*
 * Bridges chat-room events from the NIM SDK to per-room handlers: observeRoomEvents registers four
 * observers, and each feeds its event into this dispatcher's own ChatRoomEventHandler methods.
 * Those methods either route the event to the session registered under its room id or broadcast it
 * to all sessions. Received message batches are moved onto a dedicated HandlerThread, filtered to
 * the chat room of the current VoiceRoomManager room and split by message type. startSession must
 * run before events flow. stopSession exits the room and drops its session, and once no session
 * remains it unregisters the observers and quits the worker thread.
 */
package app.chatroom.message

import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import app.voice.room.VoiceRoomManager
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.common.utils.Logger
import com.beltetix.quyouchat.im.observer.ImEventObserver
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum

class ChatRoomDispatcher : ChatRoomEventHandler {
    /**
     * Worker handler for received message batches. It is non-null only between startSession and
     * stopSession, and startSession treats it as the already-started flag.
     */
    private var workHandler: Handler? = null
    /**
     * Registered sessions keyed by their roomId, one entry per room; a later session with the same
     * id replaces the earlier one.
     */
    private val sessions: MutableMap<String, ChatRoomEventHandler> = HashMap()
    /**
     * The observers are kept in fields so that observeRoomEvents passes the same objects when
     * unregistering as when registering.
     */
    private val mStatusObserve = object : Observer<ChatRoomStatusChangeData?> {
        override fun onEvent(status: ChatRoomStatusChangeData?) {
            onOnlineStatusChanged(status)
        }
    }
    private val mKickOutObserve = object : Observer<ChatRoomKickOutEvent?> {
        override fun onEvent(chatRoomKickOutEvent: ChatRoomKickOutEvent?) {
            onKickedOut(chatRoomKickOutEvent)
        }
    }

    private val mOnlineCountObserve =
        Observer<Int> { integer -> onErrorCode(integer) } as Observer<Int?>
    /**
     * Null or empty batches are ignored. A batch that arrives while workHandler is null is never
     * posted and so never handled; otherwise the whole batch is handled in order inside one posted
     * task.
     */
    private val mMessageObserve =
        Observer<List<ChatRoomMessage?>?> { chatRoomMessages ->
            if (chatRoomMessages != null && chatRoomMessages.isNotEmpty()) {
                // incoming messages are handled on the worker thread
                workHandler?.post {
                    for (message in chatRoomMessages) {
                        handleIncomingMessage(message)
                    }
                }
            }
        }

    /**
     * Synchronized so that concurrent callers cannot each start a HandlerThread. The thread's
     * looper backs the handler until stopSession quits it.
     */
    @Synchronized
    private fun ensureWorkHandler() {
        if (workHandler == null) {
            val msgThread = HandlerThread("MsgWorkHandler")
            msgThread.start()
            workHandler = Handler(msgThread.looper)
        }
    }

    /**
     * Adds the session under its roomId when addOrDel is true and removes it when false. A null
     * session is ignored, adding needs a non-empty id, and removal with a null id does nothing.
     */
    private fun updateSession(
        session: ChatRoomEventHandler?,
        addOrDel: Boolean
    ) {
        if (session == null) {
            return
        }
        if (addOrDel && TextUtils.isEmpty(session.roomId)) {
            return
        }
        val roomId = session.roomId
        if (roomId != null) {
            if (addOrDel) {
                sessions.put(roomId, session)
            } else {
                sessions.remove(roomId)
            }
        }
    }

    /**
     * Runs on the worker thread. Any message whose sessionId differs from the current
     * VoiceRoomManager chat_roomid is dropped before logging, and so is every message while no
     * room info or chat_roomid is set.
     */
    private fun handleIncomingMessage(message: ChatRoomMessage?) {
        if (message == null || VoiceRoomManager.getManager()
            .roomInfo?.chat_roomid == null || message.sessionId != VoiceRoomManager.getManager()
                .roomInfo?.chat_roomid
        ) {
            return
        }
        Logger.getInstance().log("\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
        Logger.getInstance().log("║ incomingChatRoomMsg-->type:" + message.msgType + ",content:" + message.content)
        Logger.getInstance().log("║ incomingChatRoomMsg-->getFromAccount:" + message.fromAccount)
        Logger.getInstance()
            .log("║ ChatRoomMessageExtension--SenderNick:" + message.chatRoomMessageExtension.senderNick)
        Logger.getInstance()
            .log("║ ChatRoomMessageExtension--SenderAvatar:" + message.chatRoomMessageExtension.senderAvatar)
        Logger.getInstance()
            .log("║ ChatRoomMessageExtension--SenderExtension:" + message.chatRoomMessageExtension.senderExtension)
        // Text and notification messages are always forwarded, and custom messages only when the
        // sender check below passes. Every other type is logged but not dispatched.
        if (message.msgType == MsgTypeEnum.text) {
            onTextMessage(message)
        } else if (message.msgType == MsgTypeEnum.notification) {
            onNotification(message)
        } else if (message.msgType == MsgTypeEnum.custom
            && !TextUtils.equals(
                message.fromAccount,
                AppConfig.getInstance().gender.toString()
            )
        ) {
            onCustomMessage(message)
        }
        Logger.getInstance().log("\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
    }

    /**
     * Forwards the message to the session registered under its sessionId; with no matching session
     * it is discarded. onTextMessage and onCustomMessage follow the same rule.
     */
    override fun onNotification(message: ChatRoomMessage?) {
        if (message == null) {
            return
        }
        val roomId = message.sessionId
        if (roomId != null) {
            val session = sessions.get(roomId)
            if (session != null) {
                session.onNotification(message)
            }
        }
    }

    /**
     * Status changes carry no room id here, so every registered session receives each one.
     */
    override fun onOnlineStatusChanged(status: ChatRoomStatusChangeData?) {
        for (session in sessions.values) {
            session.onOnlineStatusChanged(status)
        }
    }

    /**
     * Routed by the event's roomId, so only the session of the room named in the event is
     * notified.
     */
    override fun onKickedOut(chatRoomKickOutEvent: ChatRoomKickOutEvent?) {
        if (chatRoomKickOutEvent == null) {
            return
        }
        val roomId = chatRoomKickOutEvent.roomId
        if (roomId != null) {
            val session = sessions.get(roomId)
            if (session != null) {
                session.onKickedOut(chatRoomKickOutEvent)
            }
        }
    }

    /**
     * Broadcast to every registered session, like onOnlineStatusChanged.
     */
    override fun onErrorCode(integer: Int?) {
        for (session in sessions.values) {
            session.onErrorCode(integer)
        }
    }
    override fun onTextMessage(message: ChatRoomMessage?) {
        if (message == null) {
            return
        }
        val roomId = message.sessionId
        if (roomId != null) {
            val session = sessions.get(roomId)
            if (session != null) {
                session.onTextMessage(message)
            }
        }
    }

    override fun onCustomMessage(message: ChatRoomMessage?) {
        if (message == null) {
            return
        }
        val roomId = message.sessionId
        if (roomId != null) {
            val session = sessions.get(roomId)
            if (session != null) {
                session.onCustomMessage(message)
            }
        }
    }

    /**
     * Always null, so updateSession would never store the dispatcher itself in sessions.
     */
    override val roomId: String?
        get() = null

    /**
     * Only a call made while no worker exists has any effect. It registers the session, then the
     * observers, then creates the worker. Calls made while the worker exists return without adding
     * their session.
     */
    fun startSession(session: ChatRoomEventHandler?) {
        if (workHandler != null) {
            return
        }
        updateSession(session, true)
        observeRoomEvents(true)
        ensureWorkHandler()
    }

    /**
     * The room is exited and its session removed only when the session has a roomId. The teardown
     * below runs only if no session remains, even when session is null.
     */
    fun stopSession(session: ChatRoomEventHandler?) {
        if (session != null) {
            val roomId = session.roomId
            if (roomId != null) {
                NIMClient.getService(ChatRoomService::class.java).exitChatRoom(roomId)
                updateSession(session, false)
            }
        }
        if (sessions.isNotEmpty()) {
            return
        }
        observeRoomEvents(false)
        // Quitting the looper ends the HandlerThread and discards any batches still queued.
        // Clearing workHandler afterwards lets a later startSession build a new thread.
        if (workHandler != null) {
            val looper = workHandler!!.looper
            looper?.quit()
        }
        workHandler = null
    }

    /**
     * Passes the same register flag to all four registrations, so calling with true and then false
     * attaches and detaches the same set. Both this instance and the class are locked while doing
     * so.
     */
    fun observeRoomEvents(
        register: Boolean
    ) {
        synchronized(this) {
            synchronized(ChatRoomDispatcher::class.java) {
                NIMClient.getService(ChatRoomServiceObserver::class.java)
                    .observeOnlineStatus(mStatusObserve, register)
                NIMClient.getService(ChatRoomServiceObserver::class.java)
                    .observeKickOutEvent(mKickOutObserve, register)
                ImEventObserver.getInstance().observe(mOnlineCountObserve, register)
                NIMClient.getService(ChatRoomServiceObserver::class.java)
                    .observeReceiveMessage(mMessageObserve, register)
            }
        }
    }
}
