/*
 * Bridges the chat-room observer and the RTC engine listener to the voice-room screen. Incoming
 * callbacks are mostly reposted to the main thread with GlobalScope.launch(Dispatchers.Main), then
 * routed to whichever panel fields are set at that moment, and to VoiceRoomManager when the
 * floating view is showing. Panels are plain nullable fields that the screen assigns, and reset
 * clears them, so events that arrive after a reset drop their UI work through safe calls.
 * Listeners are attached with registerListener and setNimListener, and unregisterListeners must
 * run before the object is discarded, as destroy does.
 */
package com.mt.voice.room.contract

import androidx.fragment.app.FragmentActivity
import android.view.View
import com.cts.ihttp.bean.RedBagRain
import com.cts.ihttp.bean.live.voiceroom.ChatApiMsgBean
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
import com.beltetix.quyouchat.ActivityStack
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.dialog3.TipsDialog
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.voice.room.createpage.RoomCreateDisplay
import com.mt.voice.room.effect.RoomEffectListener
import com.mt.voice.room.frame.ForbiddenHandListener
import com.mt.voice.room.main.BackgroundListener
import com.mt.voice.room.main.content.BannerCallback
import com.mt.voice.room.main.content.ChatCallback
import com.mt.voice.room.main.content.ContentCallback
import com.mt.voice.room.main.content.GiftCallback
import com.mt.voice.room.main.content.RoomCallback
import com.mt.voice.room.main.live.SeatActions
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import app.chatroom.ChatRoomHelperManager
import chatroom.callback.ChatRoomCallback
import app.chatroom.message.ChatRoomMessageHandler
import app.rtc.RtcManager
import app.rtc.event.RtcEventListener
import app.voice.room.ChatMessageManager
import app.voice.room.FloatViewManager
import app.voice.room.VoiceRoomManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class Control(var activity: FragmentActivity?, var listener: RoomCreateContract?) :
    ChatRoomCallback, RtcEventListener {
    /**
     * Only destroy sets this to null, because the setter is private; after that, every
     * chat-message add in the handlers below is skipped.
     */
    var chatHelper: ChatMessageManager? = ChatMessageManager()
        private set
    /**
     * Each panel reference is optional and every handler reaches it through a safe call, so an
     * unassigned panel just skips its part of an event instead of failing.
     */
    var frame: ForbiddenHandListener? = null
    var ui: RoomCreateDisplay? = null
    var floatScreen: RoomEffectListener? = null
    var roomHeader: BackgroundListener? = null
    var liveSeats: SeatActions? = null
    var roomContent: BannerCallback? = null
    var roomPanel: RoomCallback? = null
    var chatPanel: ChatCallback? = null
    var seatControl: ContentCallback? = null
    var giftPanel: GiftCallback? = null

    /**
     * Listeners are removed before the references are cleared, so no new callbacks are registered
     * against a half-reset object; reset(true) also finishes the activity.
     */
    fun destroy() {
        unregisterListeners()
        reset(true)
        chatHelper = null
    }

    /**
     * Saves the chat panel's messages under the current room id before reset clears chatPanel;
     * reversing the order would pass null as the message list.
     */
    fun exitRoom() {
        chatHelper?.resetMessages(
            VoiceRoomManager.getInstance().roomId,
            chatPanel?.getChatMessages()
        )
        reset(true)
    }

    /**
     * Drops every panel, the listener and the activity so none is held after the screen goes away.
     * It does not unregister listeners or clear chatHelper, so callbacks can still arrive and will
     * only update chat history and VoiceRoomManager. With isCloseUi false, the activity stays open
     * but is detached from this object.
     */
    fun reset(isCloseUi: Boolean) {
        frame = null
        ui = null
        floatScreen = null
        roomHeader = null
        liveSeats = null
        roomContent = null
        roomPanel = null
        chatPanel = null
        seatControl = null
        giftPanel = null
        listener = null
        if (isCloseUi) {
            activity?.finish()
        }
        activity = null
    }

    /**
     * A null or empty list does nothing; otherwise each bean is dispatched in list order by its
     * type and data.
     */
    fun handleApiMsgs(list: List<ChatApiMsgBean>?) {
        if (list != null && list.isNotEmpty()) {
            for (bean in list) {
                ChatRoomMessageHandler.dispatchMessage(bean.type, bean.data)
            }
        }
    }


    /**
     * true adds this object to RtcManager's listeners and false removes it; it is paired with
     * setNimListener in unregisterListeners.
     */
    fun registerListener(register: Boolean) {
        RtcManager.getInstance().registerListener(this, register)
    }

    fun setNimListener(boolean: Boolean) {
        ChatRoomHelperManager.getInstance().setRoomHelperObserver(this, boolean)
    }

    /**
     * Minimizing: VoiceRoomManager has copied the seats; the chat is kept for the return and the
     * room screen closes (exitRoom).
     */
    fun refreshLiveSeats() {
        exitRoom()
    }

    /**
     * Both observers must be detached with false; otherwise the singletons keep a reference to
     * this object after destroy.
     */
    fun unregisterListeners() {
        setNimListener(false)
        registerListener(false)
    }

    /***********
     **************************************Listeners*/
    override fun onOnlineCount(code: Int) {
        // The error code is shown directly in the toast, and unlike most handlers here, this one
        // does not switch to the main dispatcher first.
        ChatUtils.showToast("Nim Chat Room Error:$code")

    }

    override fun onRedBagRain(msg: RedBagRain) {
        // Callbacks may arrive on a non-main thread, so UI work is posted to Main. The coroutine
        // is not bound to any lifecycle, and giftPanel is read only when it runs, which may be
        // after reset.
        GlobalScope.launch(Dispatchers.Main) {
            giftPanel?.showRedBag(msg)
        }
    }

    override fun onKick(msg: ChatKickMsg) {
        GlobalScope.launch(Dispatchers.Main) {
            // Only reacts when tuids contains AppConfig.getInstance().gender as a string. No dialog
            // appears if ActivityStack has no current activity.
            if (msg.tuids?.contains(AppConfig.getInstance().gender.toString()) == true)
                // The confirm handler is bound by reference and the dialog cannot be cancelled, so
                // dismissing it always goes through onKickConfirm.
                ActivityStack.getCurrentActivity()?.let {
                    TipsDialog(
                        context = it,
                        tips = msg.msg,
                        anyText = null,
                        confirmText = "退出",
                        confirmListener = ::onKickConfirm,
                        cancelable = false
                    )
                        .show()
                }
        }
    }

    /**
     * The clicked view is ignored; confirming only clears the room state in VoiceRoomManager.
     */
    private fun onKickConfirm(view: View) {
        VoiceRoomManager.getInstance().clearRoom()
    }


    override fun onSystemMessage(msg: ChatCommonSystemMsg) {
        GlobalScope.launch(Dispatchers.Main) {
            chatHelper?.addSystemMessage(msg)
        }
    }

    override fun onInRoomMessage(msg: ChatCommonInRoomMsg) {
        GlobalScope.launch(Dispatchers.Main) {
            // The user is added to the room panel only when fuserinfo is present, while the chat
            // entry and the float-screen effect are sent for every message.
            msg.fuserinfo?.let {
                roomPanel?.addUser(it)
            }
            chatHelper?.addInRoomMessage(msg)
            floatScreen?.onChatInRoomMsg(msg)
        }
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
    }

    override fun onUserOffline(uid: Int, reason: Int) {
    }

    /**
     * Runs on the caller's thread with no switch to Main, and highlights the seat whose uid
     * matches.
     */
    override fun onVolumeIndication(uid: String) {
        liveSeats?.highlightSeatByUid(uid)
    }

    override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
    }

    override fun onRemoteVideoMuted(uid: Int, muted: Boolean) {
    }

    override fun onError(err: Throwable?) {
    }

    override fun onSeatMessage(chatSeatMsg: ChatSeatMsg) {
        GlobalScope.launch(Dispatchers.Main) {
            // The online count is updated from this message only when VoiceRoomManager reports the
            // current user as on the mic.
            if (VoiceRoomManager.getInstance().isOnMic()) {
                roomPanel?.setOnlineCount(chatSeatMsg.num)
            }
            // Types 0 and 1 do nothing, and any other type except 2 is ignored. Type 2 shows the
            // dialog only when fuid matches isGenderString, and it uses the activity field, so
            // after reset no dialog appears.
            when (chatSeatMsg.type) {
                0,
                1 -> {
                }
                2 -> {
                    if (AppConfig.getInstance().isGenderString(chatSeatMsg.fuid)) activity?.let {
                        TipsDialog(
                            it,
                            title = "提示",
                            tips = "很抱歉，你的上麦申请被拒绝了",
                            anyText = null,
                            confirmText = "知道了"
                        ).show()
                    }
                }
            }
        }

    }

    override fun onEnterRoomResult(data: EnterChatRoomResultData?) {
    }

    override fun onGift(msg: ChatCommonGiftMsg) {
        GlobalScope.launch(Dispatchers.Main) {
            // The gift animation always plays, but the chat entry is added only when show equals
            // 1.
            giftPanel?.showGift(msg.gift, msg.fuserinfo, msg.tuserinfos, msg.blindBox_arr)
            if (msg.show == 1) {
                chatHelper?.addGiftMessage(msg)
            }
            roomPanel?.setRoomId(msg.room_score)
            // Each recipient's seat is refreshed in the seat panel. While the floating view is
            // showing, the score is also written into VoiceRoomManager's copy of the seats, which
            // is the copy kept while minimized.
            msg.tuserinfos?.let {
                it.forEach { d ->
                    liveSeats?.updateSeatUser(d)
                    if (FloatViewManager.getInstance().isShowing) {
                        VoiceRoomManager.getInstance().updateSeatScore(d)
                    }
                }
            }
            // The sender is removed from the room panel after the seat updates, whatever the
            // gift's show flag is.
            roomPanel?.removeUser(msg.fuserinfo)
        }
    }

    override fun onOnlineListSync(msg: ChatOnlineListSyncMsg) {
        GlobalScope.launch(Dispatchers.Main) {
            // A null online value is passed as 0, while tops is passed through unchanged.
            roomPanel?.updateSeats(msg.tops, msg.online ?: 0)
        }
    }

    override fun onRoomClosed() {
        GlobalScope.launch(Dispatchers.Main) {
            VoiceRoomManager.getInstance().updateFollowState()
        }
    }

    override fun onSeatInfoUpdate(msg: ChatSeatInfoUpdateMsg) {
        GlobalScope.launch(Dispatchers.Main) {
            // When uid is present, that user is removed from the mirrored seats and their seat is
            // refreshed before seat_info is applied, so a user who moved is first cleared from
            // their old position.
            msg.uid?.let {
                if (FloatViewManager.getInstance().isShowing) {
                    VoiceRoomManager.getInstance().removeSeatUser(it)
                }
                liveSeats?.refreshSeatByUid(it)
            }
            liveSeats?.updateSeat(msg.seat_info)
            if (FloatViewManager.getInstance().isShowing) {
                VoiceRoomManager.getInstance().updateSeat(msg.seat_info)
            }

            roomPanel?.setOnlineCount(msg.num)
            // The branches below change the local role and mic state only when the uid check
            // matches the current user. Types 0 to 3 notify the listener for every user so that
            // seat lists can reload.
            when (msg.type) {

                //管理员成功将用户抱下麦
                3 -> {
                    if (AppConfig.getInstance().isGenderString(msg.uid)) {
                        ChatUtils.showToast("管理员断开了你的连麦")
                        seatControl?.setCount(0)
                        RtcManager.getInstance().setRoleAudience()
                        roomPanel?.clearRoom()
                    }
                    listener?.onSeatsChanged()
                }
                2 -> {
                    if (AppConfig.getInstance().isGenderString(msg.uid)) {
                        seatControl?.setCount(0)
                        RtcManager.getInstance().setRoleAudience()
                        roomPanel?.clearRoom()
                    }
                    listener?.onSeatsChanged()
                }
                // This branch matches on seat_info.user.uid rather than msg.uid. The toast text
                // depends on isOnMic. A host seat reloads the invite list without clearing, and
                // any other seat clears the room panel; both then set the count to 1.
                0 -> {
                    if (AppConfig.getInstance().isGenderString(msg.seat_info?.user?.uid)) {
                        if (VoiceRoomManager.getInstance().isOnMic())
                            ChatUtils.showToast("上麦成功")
                        else
                            ChatUtils.showToast("恭喜你，上麦申请已通过")
                        RtcManager.getInstance().setRoleBroadcaster()
                        if (msg.seat_info != null && msg.seat_info!!.isHost) {
                            listener?.navigator?.getInviteList(false)
                        } else {
                            roomPanel?.clearRoom()
                        }
                        seatControl?.setCount(1)
                    }

                    listener?.onSeatsChanged()
                }
                // This branch is like type 0, but the count comes from the seat user's flags.
                // ban_mic is checked first, so ban_mic 1 with audio_muted 1 still gives count 3
                // with local audio disabled. When seatControl is null, none of the audio changes
                // run.
                1 -> {
                    if (AppConfig.getInstance().isGenderString(msg.seat_info?.user?.uid)) {
                        ChatUtils.showToast("跳麦成功")
                        RtcManager.getInstance().setRoleBroadcaster()
                        if (msg.seat_info != null && msg.seat_info!!.isHost) {
                            listener?.navigator?.getInviteList(false)
                        } else {
                            roomPanel?.clearRoom()
                        }
                        seatControl?.let {
                            if (msg.seat_info?.user?.ban_mic == 1) {
                                RtcManager.getInstance().enableLocalAudio(false)
                                it.setCount(3)
                            } else if (msg.seat_info?.user?.audio_muted == 0) {
                                RtcManager.getInstance().enableLocalAudio(false)
                                it.setCount(2)
                            } else {
                                RtcManager.getInstance().enableLocalAudio(true)
                                it.setCount(1)
                            }
                        }
                    }

                    listener?.onSeatsChanged()
                }
                //管理员成功将用户禁麦
                4 -> {
                    if (AppConfig.getInstance().isGenderString(msg.uid)) {
                        ChatUtils.showToast("你的麦克风已被管理员关闭")
                        seatControl?.setCount(3)
                        RtcManager.getInstance().enableLocalAudio(false)
                    }
                }
                6 -> {
                    if (AppConfig.getInstance().isGenderString(msg.uid)) {
                        seatControl?.setCount(2)
                        RtcManager.getInstance().enableLocalAudio(false)
                    }
                }
                7 -> {
                    if (AppConfig.getInstance().isGenderString(msg.uid)) {
                        seatControl?.setCount(1)
                        RtcManager.getInstance().enableLocalAudio(true)
                    }
                }
                // With audio_muted equal to 1, local audio is enabled and the count becomes 1;
                // otherwise the count becomes 2 and local audio is left as it was.
                5 -> {
                    if (AppConfig.getInstance().isGenderString(msg.uid)) {
                        ChatUtils.showToast("解除禁麦，你可以正常发言啦~")
                        seatControl?.let {
                            if (msg.seat_info?.user?.audio_muted == 1) {
                                RtcManager.getInstance().enableLocalAudio(true)
                                it.setCount(1)
                            } else {
                                it.setCount(2)
                            }
                        }

                    }
                }
            }

            // Runs after every type, including unknown ones, so the hand-raise control follows
            // whether the current user holds a seat.
            frame?.setForbiddenHand(VoiceRoomManager.getInstance().isCurrentUserOnSeat())
        }
    }

    override fun onTextMessage(msg: ChatCommonTextMsg) {
        GlobalScope.launch(Dispatchers.Main) {
            chatHelper?.addTextMessage(msg)
        }
    }

    override fun onFloatScreen(msg: ChatCommonFloatScreenMsg) {
        GlobalScope.launch(Dispatchers.Main) {
            floatScreen?.onFloatScreenMsg(msg)
        }
    }

    override fun onRoomInfoUpdate(msg: ChatRoomInfoUpdateMsg) {
        GlobalScope.launch(Dispatchers.Main) {
            // Each field is applied only when it is non-empty or positive, so a null, empty or
            // zero value keeps the current one. For example, follow_num 0 changes nothing. If
            // roomInfo is null, the stored value is skipped but the panel call still runs.
            if (msg.notice?.isNotEmpty() == true) {
                VoiceRoomManager.getInstance().roomInfo?.notice = msg.notice
            }
            if (msg.cover?.isNotEmpty() == true) {
                VoiceRoomManager.getInstance().roomInfo?.cover = msg.cover
                roomPanel?.showToast(msg.cover!!)
            }
            if (msg.name?.isNotEmpty() == true) {
                VoiceRoomManager.getInstance().roomInfo?.name = msg.name
                roomPanel?.setRoomName(msg.name!!)
            }
            if ((msg.follow_num ?: 0) > 0) {
                VoiceRoomManager.getInstance().roomInfo?.follow_num = msg.follow_num
                roomPanel?.setSeatCount(msg.follow_num!!)
            }
            if ((msg.room_score ?: 0L) > 0) {
                VoiceRoomManager.getInstance().roomInfo?.room_score = msg.room_score
                roomPanel?.setRoomId(msg.room_score!!)
            }

            if (msg.room_bg?.isNotEmpty() == true) {
                VoiceRoomManager.getInstance().roomInfo?.room_bg = msg.room_bg
                roomHeader?.loadBackground(msg.room_bg)
            }

        }
    }

    override fun onShare(msg: ChatCommonShareMsg) {
        GlobalScope.launch(Dispatchers.Main) {
            chatHelper?.addShareMessage(msg)
        }
    }

    override fun onAuthUpdate(msg: ChatAuthUpdateMsg) {
        GlobalScope.launch(Dispatchers.Main) {
            // Acts only when tuids contains the current value of AppConfig's gender as a string.
            // Type 1 grants and type 2 revokes, and any other type is ignored.
            if (msg.tuids?.contains(AppConfig.getInstance().gender.toString()) == true) {
                when (msg.type) {
                    1 -> {
                        ChatUtils.showToast("你已被任命为管理员！")
                        VoiceRoomManager.getInstance().setStatusFlag(true)
                        roomPanel?.setMicEnabled(true)
                    }
                    2 -> {
                        ChatUtils.showToast("你的管理员已被取消！")
                        VoiceRoomManager.getInstance().setStatusFlag(false)
                        roomPanel?.setMicEnabled(false)
                        // Only revocation clears the room panel after the mic is disabled;
                        // granting leaves the panel as it is.
                        roomPanel?.clearRoom()
                    }
                }
            }
        }
    }

    override fun onRedBagUpdate(msg: RedBagRain) {
        GlobalScope.launch(Dispatchers.Main) {
            // Unlike onRedBagRain, which shows a new red bag, this call opens an existing one in
            // the gift panel.
            giftPanel?.openRedBag(msg)
        }
    }

    override fun onSeatInfosSync(msg: ChatSeatInfosSyncMsg) {
        GlobalScope.launch(Dispatchers.Main) {
            //刷新房间内麦上位
            liveSeats?.refreshSeats(msg.tops_broadcaster)
            if (FloatViewManager.getInstance().isShowing) {
                // toMutableList makes a separate copy for VoiceRoomManager. A null
                // tops_broadcaster sets its seats to null.
                VoiceRoomManager.getInstance().seats = msg.tops_broadcaster?.toMutableList()
            }
            listener?.onSeatsChanged()
            // Recomputed after the seats are replaced, so it reflects the synced seat list.
            frame?.setForbiddenHand(VoiceRoomManager.getInstance().isCurrentUserOnSeat())
        }
    }
}
