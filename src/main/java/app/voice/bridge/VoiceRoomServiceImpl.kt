/*
 * Implements the voice-room service registered at the /voice/service route, so other modules can
 * open, join, create and leave a voice room. Most calls forward to the FloatViewManager and
 * VoiceRoomManager singletons. joinRoom refuses to act while a video-call floating view, a
 * live-room floating window or a live-room activity exists. Once those checks pass, it either
 * reopens the minimized room or starts VoiceRoomActivity after the mic-seat guards pass.
 */
package app.voice.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.quyouchat.ActivityStack
import com.beltetix.quyouchat.avchat.call.AgoraAVChatManager
import com.beltetix.quyouchat.room.activity.QycRoomPlayerActivity
import com.beltetix.quyouchat.room.activity.QycRoomStartLiveActivity
import com.beltetix.quyouchat.room.state.RoomManager
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.sdk.core.service.voice.IVoiceRoomService
import com.mt.voice.room.VoiceRoomActivity
import app.voice.room.FloatViewManager
import app.voice.room.VoiceRoomManager

@Route(path = "/voice/service")
class VoiceRoomServiceImpl : IVoiceRoomService {

    override fun init(context: Context?) {
    }

    override fun checkPermission(activity: Activity): Boolean {
        // Allowed only when no room is minimized to the float view and the caller is not the voice
        // room screen itself.
        return !FloatViewManager.instance.isShowing && activity !is VoiceRoomActivity
    }

    override fun openRoom(activity: Activity) {
        FloatViewManager.instance.moveToActivity(activity)
    }

    override fun setMicState(micState: Boolean, source: String) {
        VoiceRoomManager.checkCreate(micState, source)
    }

    override fun closeRoom() {
        VoiceRoomManager.manager.loadSeats()
    }

    override fun leaveRoom() {
        if (FloatViewManager.instance.isShowing) {
            VoiceRoomManager.manager.leaveRoom()
            ChatUtils.showToast("已退出当前语聊房")
        }
    }

    override fun joinRoom(roomId: String) {
        if (AgoraAVChatManager.getInstance().floatingView != null) {
            ChatUtils.showToast("请先关闭视频聊悬浮窗")
            return
        }
        val globalFloatingWindow = RoomManager.getInstance().floatingWindow
        if (globalFloatingWindow != null) {
            ChatUtils.showToast("请先关闭直播间")
            return
        }
        // Class.toString() gives "class " followed by the name, so the lookup key takes that form
        // rather than the bare class name.
        val isPlayerRoomVisible = ActivityStack.findActivityByClassName(QycRoomPlayerActivity::class.java.toString()) != null
        val isStartLiveVisible = ActivityStack.findActivityByClassName(QycRoomStartLiveActivity::class.java.toString()) != null
        if (isPlayerRoomVisible || isStartLiveVisible) {
            ChatUtils.showToast("请先关闭直播间")
            return
        }
        if (TextUtils.isEmpty(roomId)) return
        // Same room as the one already held: rejoin it from the floating state instead of starting
        // a new screen.
        if (VoiceRoomManager.manager.roomId != null && roomId == VoiceRoomManager.manager.roomId) {
            VoiceRoomManager.manager.joinFloatingRoom()
        } else {
            val activity = ActivityStack.getCurrentActivity()
            // checkOnMic runs first and blocks any on-seat user; checkAndLeaveMic then clears a
            // minimized room the user is not seated in before the new room starts.
            if (checkOnMic(activity)) return
            if (checkAndLeaveMic(activity)) return
            val intent = Intent(activity, VoiceRoomActivity::class.java)
            intent.putExtra("extra_roomid", roomId)
            activity.startActivity(intent)
        }
    }

    override fun createRoom(avatar: String?, title: String?, isPwd: Boolean) {
        val activity = ActivityStack.getCurrentActivity()
        val create = Intent(activity, VoiceRoomActivity::class.java)
        create.putExtra("extra_vr_is_start", true)
        create.putExtra("extra_vr_cover_url", avatar)
        create.putExtra("extra_vr_title", title)
        // Room type code is 0 for a password room and 1 otherwise.
        create.putExtra("extra_vr_type", if (isPwd) 0 else 1)
        activity.startActivity(create)
    }
}
