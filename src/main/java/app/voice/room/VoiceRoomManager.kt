/*
 * Keeps the state of one active voice room on a single shared instance and coordinates leaving,
 * closing and the dialogs around it. Instance fields hold the room id, type, mic status, a cached
 * seat list and the Control. While the float view shows, the host and seat checks read the cached
 * seats instead of Control. Companion functions show TipsDialogs and fire room API calls on
 * GlobalScope IO coroutines whose results are ignored, and most exit paths end in clearRoom.
 * loadSeats copies the live seats before it shows the float view, so checks made while the float
 * view shows see that copy.
 */
package app.voice.room

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.cts.ihttp.bean.live.voiceroom.RoomInfoBean
import com.cts.ihttp.bean.live.voiceroom.RoomUserBean
import com.cts.ihttp.bean.live.voiceroom.SeatInfo
import com.beltetix.quyouchat.ActivityStack
import com.beltetix.quyouchat.analytics2.VoiceRoomTracker
import com.beltetix.quyouchat.net.request.executeWithBuvIdTest
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.dialog3.TipsDialog
import com.beltetix.quyouchat.net.api.ServerUrls
import com.mt.voice.room.VoiceRoomActivity
import com.mt.voice.room.contract.Control
import com.mt.voice.room.contract.RoomCreateContract
import app.api.RoomApi
import app.core.CoreServices
import app.rtc.RtcManager
import app.chatroom.ChatRoomHelperManager
import app.http.core.client.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 语音房间管理器
 *
 * 1) 伴生对象：创建房间、离房、弹窗及与 API/RTC 协调；2) 单例实例：全局唯一，维护 `roomId`、`roomType`、`seats` 等全局状态。
 */
class VoiceRoomManager private constructor() {
    /**
     * The setter is private, so only getOrCreateControl and clearRoom replace it.
     */
    var control: Control? = null
        private set
    var roomInfo: RoomInfoBean? = null
    /**
     * Filled by loadSeats and patched by updateSeat, updateSeatScore and removeSeatUser; clearRoom
     * leaves it as is.
     */
    var seats: MutableList<SeatInfo>? = null
    /**
     * Starts as an empty string, but clearRoom sets it to null; the API helpers send "" when it is
     * null.
     */
    var roomId: String? = ""
    /**
     * isPrivateRoom treats 0 as private.
     */
    var roomType: Int? = 1
    /**
     * Stays -1 until setStatusFlag runs; isOnMic accepts 1 or 10 and isLocked accepts only 10, and
     * setStatusFlag never produces 10.
     */
    var status: Int? = -1

    /** 设置上麦状态：true=1，false=0 */
    fun setStatusFlag(onMic: Boolean) {
        status = if (onMic) 1 else 0
    }

    /** 从小窗进入完整房间（埋点+恢复Activity+移除浮窗） */
    fun joinFloatingRoom() {
        // 埋点：从小窗重进房间
        val sexType = AppConfig.getInstance().gender.toString()
        VoiceRoomTracker.reportEnterVoiceRoom(sexType, "小窗", roomId)

        val activity = ActivityStack.getCurrentActivity()
        // With no current activity no screen opens, but the float view is still removed below.
        if (activity != null) {
            val intent = Intent(activity, VoiceRoomActivity::class.java).apply {
                putExtra("extra_roomid", roomId)
                putExtra("extra_vr_is_float", true)
            }
            activity.startActivity(intent)
        }
        FloatViewManager.manager.removeFloatView()
    }

    /** 离房：根据身份调用对应API并清理状态 */
    fun leaveRoom() {
        // Host takes precedence, so a host who also holds a seat only triggers the close call, not
        // downMic.
        if (isCurrentUserHost()) {
            closeRoomByAPI()
        } else if (isCurrentUserOnSeat()) {
            downMicByAPI()
        }
        // Cleanup runs on every branch, including a listener who holds no seat.
        clearRoom()
    }

    /** 清理房间状态：停止监听、释放RTC、关闭浮窗、重置数据 */
    fun clearRoom() {
        // Listeners are detached before the Control is destroyed.
        control?.unregisterListeners()
        control?.destroy()
        ChatRoomHelperManager.getInstance().releaseHelpers()
        RtcManager.getInstance().release()
        // Nulling it makes the next getOrCreateControl build a fresh Control.
        control = null
        FloatViewManager.manager.removeFloatView()
        roomInfo = null
        roomId = null
    }

    /** 获取或创建Control，并绑定Activity/Listener */
    fun getOrCreateControl(activity: FragmentActivity, proxy: RoomCreateContract): Control {
        // An existing Control is reused; only its activity and listener are rebound.
        if (control == null) {
            control = Control(activity, proxy)
        } else {
            control!!.activity = activity
            control!!.listener = proxy
        }
        return control!!
    }

    /** Whether the current user hosts the room (isCurrentUserHost). */
    fun isSelfHost(): Boolean = isCurrentUserHost()

    /** Whether the user with this sid owns the room (isRoomOwner). */
    fun isHost(sid: Int?): Boolean = isRoomOwner(sid)

    /** 当前房间是否为私密房间 */
    fun isPrivateRoom(): Boolean = roomType == 0

    /** 当前用户是否在麦上（小窗显示时基于缓存座位，否则基于Control） */
    fun isCurrentUserOnSeat(): Boolean {
        // While the float view shows, this answers from the cached seats; otherwise it asks
        // Control, and it gives false when control is null.
        return if (FloatViewManager.manager.isShowing) {
            // The "== true" comparison turns a null seat list into false.
            seats?.any { AppConfig.getInstance().isGenderString(it.user?.uid) } == true
        } else {
            control?.liveSeats?.hasAnySeatUser() == true
        }
    }

    /** 当前用户是否为房主（小窗显示时基于缓存座位，否则基于Control） */
    fun isCurrentUserHost(): Boolean {
        return if (FloatViewManager.manager.isShowing) {
            // A seat counts only if it is flagged isHost and its user uid also passes
            // isGenderString.
            seats?.any { it.isHost && AppConfig.getInstance().isGenderString(it.user?.uid) } == true
        } else {
            control?.liveSeats?.isHostOccupied() == true
        }
    }

    /** Whether the current user is one of the room's managers (roomInfo.manager_list). */
    val isAdmin: Boolean
        get() = roomInfo?.manager_list?.any { AppConfig.getInstance().isGenderString(it.uid) } == true

    /** 是否处于“申请上麦/上麦”状态（status为1或10） */
    fun isOnMic(): Boolean = isOnMicStatus(status)

    /** 是否锁定（status==10） */
    fun isLocked(): Boolean = isLockedStatus(status)

    /** 从缓存座位中移除指定用户 */
    fun removeSeatUser(uid: String) {
        seats?.let { list ->
            for (i in list.indices) {
                // Only the first match is removed; breaking right away also avoids walking indices
                // that shifted.
                if (list[i].user?.uid == uid) { list.removeAt(i); break }
            }
        }
    }

    /** 房间结束处理：停止监听、释放连接并展示结束对话框 */
    fun updateFollowState() {
        // Unlike clearRoom, this keeps the Control, roomInfo, roomId and float view; every button
        // of the dialog later calls clearRoom.
        control?.unregisterListeners()
        ChatRoomHelperManager.getInstance().releaseHelpers()
        RtcManager.getInstance().release()
        // is_follow true, or a null roomInfo read as false, picks the branch in
        // showRoomEndedDialog.
        showRoomEndedDialog(instance.roomInfo?.is_follow == true)
    }

    /** 缓存当前座位到本地并显示小窗 */
    fun loadSeats() {
        // The seat values are copied into a new list, and the seat objects themselves are shared
        // with Control. A missing Control or seat map yields an empty cache.
        val seatList = control?.liveSeats?.getSeatList()?.values ?: emptyList()
        seats = ArrayList(seatList)
        control?.refreshLiveSeats()
        FloatViewManager.manager.showFloatView()
    }

    /** 更新本地缓存座位上的积分信息 */
    fun updateSeatScore(bean: RoomUserBean?) {
        // A null bean or an empty cache leaves everything unchanged.
        if (bean == null || seats.isNullOrEmpty()) return
        for (i in seats!!.indices) {
            if (seats!![i].user?.uid == bean.uid) {
                // Only the first seat with the same uid is updated, and a seat with a null user is
                // skipped.
                seats!![i].user?.score = bean.score
                seats!![i].user?.score_format = bean.score_format
                break
            }
        }
    }

    /** 插入/替换本地缓存中的座位信息 */
    fun updateSeat(info: SeatInfo?) {
        if (info == null) return
        // The cache is created on demand, so the first update works even before loadSeats.
        val list = seats ?: mutableListOf<SeatInfo>().also { seats = it }
        var found = false
        for (i in list.indices) {
            // Entries match by setter, and a replaced entry moves to the end. For example, [A, B,
            // C] updated with a new B becomes [A, C, B'].
            if (list[i].setter == info.setter) {
                list.removeAt(i)
                list.add(info)
                found = true
                break
            }
        }
        if (!found) list.add(info)
    }

    /**
     * instance, manager, getManager() and getInstance() all return the same object.
     */
    companion object {
        /** 单例实例 */
        @get:JvmName("instance")
        val instance = InstanceHolder.manager

        /** The same instance, under the other names callers use. */
        val manager: VoiceRoomManager get() = instance

        /**
         * Java sees this function as manager(), so it does not clash with getManager, the Java
         * getter of the manager property.
         */
        @JvmName("manager")
        fun getManager(): VoiceRoomManager = instance

        fun getInstance(): VoiceRoomManager = instance

        /**
         * 检查并创建房间：先离开当前房间，再调用预检查接口
         */
        fun checkCreate(roomType: Boolean, source: String) {
            // Any current room is left first; the check request is then launched on an IO
            // coroutine.
            CoreServices.getCoreService().voiceRoomService().leaveRoom()
            GlobalScope.launch(Dispatchers.IO) {
                // The roomType argument is not sent here; it only reaches createRoom.
                val params = ApiClient.getInstance().redBagParams.apply { put("type", "0") }
                executeWithBuvIdTest(params, request = { api, map ->
                    api.create(RoomApi::class.java)
                        .checkStartRoom(ServerUrls.getApiUrl("/group/talkroom/checkCreateTalkRoom"), map)
                }, onSuccess = { success ->
                    if (success.data?.status == 1) {
                        val act = ActivityStack.getCurrentActivity()
                        // On confirm it joins the returned roomid, or "" when that is null.
                        act?.let { TipsDialog(it, tips = "房间已存在", anyText = null, confirmText = "立即进入", confirmListener = {
                            CoreServices.getCoreService().voiceRoomService().joinRoom(success.data?.roomid ?: "")
                            // 埋点：进入已存在的房间
                            val sexType = AppConfig.getInstance().gender.toString()
                            VoiceRoomTracker.reportEnterVoiceRoom(sexType, source, success.data?.roomid)
                        }).show() }
                    } else {
                        // Any status other than 1, including a null data object, creates a room
                        // with the cover and name from the response.
                        CoreServices.getCoreService().voiceRoomService().createRoom(success.data?.cover, success.data?.name, roomType)
                        // 埋点：创建房间
                        val sexType = AppConfig.getInstance().gender.toString()
                        // The tracked room id comes from the check response and may be null.
                        VoiceRoomTracker.reportEnterVoiceRoom(sexType, source, success.data?.roomid)
                    }
                }, onError = { error ->
                    ActivityStack.getCurrentActivity()?.let { TipsDialog(it, "提示", error.mes, null, confirmText = "知道了").show() }
                })
            }
        }

        /** 显示解散房间确认框 */
        fun showDisbandDialog(context: Context?, listener: View.OnClickListener?) {
            context?.let {
                TipsDialog(it, "确认解散房间", "解散后，房间内的用户将全部移出房间", "知道了", confirmText = "确定", confirmListener = { view ->
                    onDisbandClicked(listener, view)
                }).show()
            }
        }

        /** 点击“确定”解散房间后的处理（回调/API/关窗/清理） */
        private fun onDisbandClicked(listener: View.OnClickListener?, view: View) {
            // Without a listener this closes the room through the API; with one, the listener is
            // called instead.
            if (listener == null) {
                closeRoomByAPI()
            }
            listener?.onClick(view)
            FloatViewManager.manager.removeFloatView()
            getInstance().clearRoom()
        }

        /** 关闭房间（房主） */
        fun closeRoomByAPI() {
            // This is fire-and-forget: both callbacks are empty, so a failed close leaves no
            // trace.
            GlobalScope.launch(Dispatchers.IO) {
                // roomId is read when the coroutine runs, not when the function is called.
                val params = ApiClient.getInstance().redBagParams.apply { put("roomid", getInstance().roomId ?: "") }
                executeWithBuvIdTest(params, request = { api, map ->
                    api.create(RoomApi::class.java).closeRoom("/group/talkroom/offTalkRoom", map)
                }, onSuccess = {}, onError = {})
            }
        }

        /** 下麦 */
        fun downMicByAPI() {
            GlobalScope.launch(Dispatchers.IO) {
                val params = ApiClient.getInstance().redBagParams.apply { put("roomid", getInstance().roomId ?: "") }
                executeWithBuvIdTest(params, request = { api, map ->
                    api.create(RoomApi::class.java).downMic("/group/talkroom/downMic", map)
                }, onSuccess = {}, onError = {})
            }
        }

        /**
         * 退出房间
         * isOwner 为 true 时先弹出确认框
         */
        fun showExitDialog(context: Context?, isOwner: Boolean?, listener: View.OnClickListener?) {
            // Only an explicit true shows the confirmation; false and null exit at once.
            if (isOwner == true) {
                context?.let {
                    TipsDialog(it, tips = "确定退出房间", anyText = "取消", confirmText = "确定", confirmListener = { v ->
                        onExitClicked(listener, v)
                    }).show()
                }
            } else {
                val mgr = getInstance()
                if (mgr.isCurrentUserOnSeat()) downMicByAPI()
                // This path passes a null view to the listener, while the dialog path passes a
                // real one, so listeners must accept null.
                listener?.onClick(null)
                mgr.clearRoom()
            }
        }

        /** 点击“确定”退出房间后的处理（必要API/回调/清理） */
        private fun onExitClicked(listener: View.OnClickListener?, view: View) {
            val mgr = getInstance()
            if (mgr.isCurrentUserOnSeat()) downMicByAPI()
            listener?.onClick(view)
            mgr.clearRoom()
        }

        /** Whether sid (a user's role in the room: 10 owner, 1 manager) is the owner's. */
        fun isRoomOwner(sid: Int?): Boolean = isLockedStatus(sid)

        /** 整型状态是否表示“上麦/申请上麦”（1或10） */
        fun isOnMicStatus(integer: Int?): Boolean = integer == 1 || integer == 10

        /** 整型状态是否为锁定状态（10） */
        fun isLockedStatus(integer: Int?): Boolean = integer == 10

        /** 展示房间结束对话框（含收藏/取消等分支） */
        fun showRoomEndedDialog(isFollow: Boolean) {
            val act = ActivityStack.getCurrentActivity() ?: return

            // A followed room or a locked status (status 10) gets a single-button dialog;
            // otherwise a second button offers to save. Every button ends in clearRoom.
            if (isFollow || getInstance().isLocked()) {
                TipsDialog(act, tips = "当前房间已结束语聊", anyText = null, confirmText = "知道了", confirmListener = {
                    onRoomEndedOkClick(it)
                }).show()
            } else {
                TipsDialog(act, tips = "当前房间已结束语聊", anyText = "知道了", anyListener = {
                    onRoomEndedDismissClick(it)
                }, confirmText = "收藏并退出", confirmListener = {
                    onRoomEndedSaveClick(it)
                }).show()
            }
        }

        /** “知道了”按钮点击：直接清理 */
        private fun onRoomEndedOkClick(view: View) {
            getInstance().clearRoom()
        }

        /** “知道了”按钮点击：直接清理 */
        private fun onRoomEndedDismissClick(view: View) {
            getInstance().clearRoom()
        }

        /** “收藏并退出”按钮点击：更新状态并清理 */
        private fun onRoomEndedSaveClick(view: View) {
            val mgr = getInstance()
            // This must run before clearRoom, which nulls control and would leave the sender
            // unreachable.
            mgr.control?.listener?.sender?.updateRoomState(true)
            mgr.clearRoom()
        }
    }

    /**
     * The single instance is created here, and the companion's instance property keeps a reference
     * to it once the companion is initialized.
     */
    private object InstanceHolder {
        val manager = VoiceRoomManager()
    }
}
