/*
 * Runs the bottom bar of a voice room screen. It finds the chat, seat, mic, gift, menu and
 * chat-tips views, sends their clicks to dialogs, activities and the shared Control, and sets the
 * seat and mic buttons from a state code. Call order matters: onEnter registers the presenter as
 * control.seatControl and finds the views, and onExit attaches the click handlers. Until onEnter
 * has run, the view fields are null and those listener calls are skipped. Room state is read from
 * the VoiceRoomManager singleton at click time, and the text input window is built once and
 * reused.
 */
package com.mt.voice.room.main.content.bottombar

import android.Manifest
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import app.core.CoreServices
import app.ui.ids.DrawableIds
import app.ui.ids.ViewIds
import app.voice.room.VoiceRoomManager
import com.cts.ihttp.bean.live.voiceroom.MenuItemBean
import com.cts.ihttp.bean.live.voiceroom.MenuItemType
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.my.activity.QycReportActivity
import com.beltetix.quyouchat.dialog3.TipsDialog
import com.beltetix.quyouchat.app2.AppConfig as UserSessionHolder
import com.beltetix.quyouchat.util.Throttle
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setVisible
import com.mt.voice.room.ContextRoomController
import com.mt.voice.room.VoiceRoomManageActivity
import com.mt.voice.room.VoiceRoomNoticeEditActivity
import com.mt.voice.room.contract.Control
import com.mt.voice.room.createpage.RoomCreateDisplay
import com.mt.voice.room.main.content.ContentCallback
import com.mt.voice.room.widget.RoomInputWindow
import com.mt.voice.room.widget.VoiceDressUpDialog
import com.mt.voice.room.widget.VoiceRoomApplyListDialog
import com.mt.voice.room.widget.VoiceRoomMenuDialog
import com.netease.nim.uikit.support.permission.AndPermissionCheck
import com.tendcloud.dot.DotOnclickListener

/**
 * Through ContentCallback, other room parts drive showMessage, setLoading, reset and setCount on
 * this bar.
 */
class VoiceRoomBottomPresenter(rootView: View, control: Control) : ContextRoomController(rootView, control), ContentCallback {

    /**
     * Created on the first showMessage and kept, so later calls reuse the same input window.
     */
    private var popupWindow: RoomInputWindow? = null
    /**
     * These view references stay null until onEnter, so every use goes through a safe call.
     */
    private var chatButton: View? = null
    private var seatUpButton: ImageView? = null
    private var seatMicButton: ImageView? = null
    private var giftButton: View? = null
    private var menuButton: View? = null
    private var chatTipsView: View? = null

    override fun onEnter() {
        // Registering here lets code that holds Control reach this presenter as seatControl.
        control.seatControl = this
        chatButton = rootView.findViewById(ViewIds.voice_room_btm_chat)
        seatUpButton = rootView.findViewById(ViewIds.voice_room_btm_seat_up)
        seatMicButton = rootView.findViewById(ViewIds.voice_room_btm_seat_mic)
        giftButton = rootView.findViewById(ViewIds.voice_room_btm_gift)
        menuButton = rootView.findViewById(ViewIds.voice_room_btm_menu)
        chatTipsView = rootView.findViewById(ViewIds.voice_room_btm_chat_tips)
    }

    override fun onRefresh() {
    }

    override fun onExit() {
        // Each handler is wrapped by DotOnclickListener.getDotOnclickListener. A view that onEnter
        // did not find gets no listener.
        chatButton?.setOnClickListener(DotOnclickListener.getDotOnclickListener(this::onChatClicked))
        seatUpButton?.setOnClickListener(DotOnclickListener.getDotOnclickListener(this::onSeatMicClicked))
        seatMicButton?.setOnClickListener(DotOnclickListener.getDotOnclickListener(this::onMicToggleClicked))
        giftButton?.setOnClickListener(DotOnclickListener.getDotOnclickListener(this::onGiftClicked))
        menuButton?.setOnClickListener(DotOnclickListener.getDotOnclickListener(this::onMenuClicked))
        chatTipsView?.setOnClickListener(DotOnclickListener.getDotOnclickListener(this::onChatTipsClicked))
    }

    private fun onChatClicked(view: View) {
        // Opens the input window with empty text through showMessage.
        showMessage("")
    }

    private fun onSeatMicClicked(view: View) {
        // Returns at once when Throttle reports the click as throttled.
        if (Throttle.isThrottled()) return
        // The seat logic runs only in onSucceed, after RECORD_AUDIO is granted. onFailed is empty,
        // so a denial ends the click with no feedback.
        val permissionCheck = AndPermissionCheck(object : AndPermissionCheck.AndPermissionCheckListener {
            override fun onSucceed(requestCode: Int, grantPermissions: MutableList<String>) {
                val manager: VoiceRoomManager = VoiceRoomManager.getManager()
                // Off seat: a user who is already on mic goes through inviteToUpMic with the
                // session gender as text and 0, and anyone else gets the apply list dialog. The
                // return keeps the down-mic dialog from showing.
                if (!manager.isCurrentUserOnSeat()) {
                    if (manager.isOnMic()) {
                        control.listener?.navigator?.inviteToUpMic(UserSessionHolder.getInstance().gender.toString(), 0)
                    } else {
                        val dialog = VoiceRoomApplyListDialog(context)
                        dialog.show()
                    }
                    return
                }
                // On seat: leaving is confirmed with a TipsDialog, and only its confirm listener
                // calls downMic.
                val d = TipsDialog(context,
                        "提示", "下麦后将关闭麦克风",
                        confirmListener = {
                            onDownMicConfirmed(it)
                        }
                )
                d.show()
            }

            fun onDownMicConfirmed(view: View) {
                control.listener?.navigator?.downMic()
            }

            override fun onFailed(requestCode: Int, deniedPermissions: MutableList<String>) {
            }
        })
        // Request code 200 tags this audio permission request.
        permissionCheck.checkPermission(context, 200, Manifest.permission.RECORD_AUDIO)
    }

    private fun onMicToggleClicked(view: View) {
        if (Throttle.isThrottled()) return
        control.liveSeats?.toggleSeatMic()
    }

    private fun onGiftClicked(view: View) {
        control.listener?.showGiftPanel()
    }

    private fun onMenuClicked(view: View) {
        // The dialog receives isOnMic as it stands when the dialog is built, not when an item is
        // clicked.
        val vd = VoiceRoomMenuDialog(context, VoiceRoomManager.getManager().isOnMic(), object : VoiceRoomMenuDialog.OnMenuItemClickListener {
            override fun onMenuItemClick(model: MenuItemBean, position: Int) {
                when (model.type) {
                    MenuItemType.Edit -> {
                        val manager: VoiceRoomManager = VoiceRoomManager.getManager()
                        // Edit and DressUp share this check: unless the room is locked or the user
                        // is host, a toast is shown and the item stops.
                        if (!manager.isLocked() && !manager.isCurrentUserHost()) {
                            ChatUtils.showToast("暂无权限")
                            return
                        }
                        // If Control has no RoomCreateDisplay, the edit item returns quietly.
                        val pop: RoomCreateDisplay = control.ui ?: return
                        // Cover and name use null-safe reads, so both are null when roomInfo is
                        // null.
                        pop.show(VoiceRoomManager.getManager().roomInfo?.cover, VoiceRoomManager.getManager().roomInfo?.name, false)
                    }

                    MenuItemType.Share -> onRefresh()
                    MenuItemType.DressUp -> {
                        val manager: VoiceRoomManager = VoiceRoomManager.getManager()
                        if (!manager.isLocked() && !manager.isCurrentUserHost()) {
                            ChatUtils.showToast("暂无权限")
                            return
                        }
                        // The value chosen in the dress-up dialog goes straight to
                        // roomHeader.loadBackground.
                        val dialog = VoiceDressUpDialog(context) {
                            control.roomHeader?.loadBackground(it)
                        }
                        dialog.show()
                    }

                    MenuItemType.Manage -> {
                        context.startActivity(Intent(context, VoiceRoomManageActivity::class.java))
                    }

                    MenuItemType.Notice -> {
                        val intent = Intent(context, VoiceRoomNoticeEditActivity::class.java)
                        // The room id travels under the extra_roomid key.
                        intent.putExtra("extra_roomid", VoiceRoomManager.getManager().roomId)
                        context.startActivity(intent)
                    }

                    MenuItemType.FloatWindow -> {
                        CoreServices.getCoreService().getFloatWindowService().showFloatWindow()
                    }

                    MenuItemType.Report -> {
                        QycReportActivity.startForGroupMember(context, VoiceRoomManager.getManager().roomId, VoiceRoomManager.getManager().roomId, "talkroom")
                    }

                    else -> {}
                }
            }
        })
        vd.show()
    }

    private fun onChatTipsClicked(view: View) {
        // Resumes the chat panel, then hides the tips view until setLoading(true) shows it again.
        control.chatPanel?.onResume()
        chatTipsView?.setGone()
    }

    fun release() {
    }

    override fun showMessage(message: String) {
        // The check isShowing != true also covers a null window. showInput is called only when the
        // window is not already showing.
        if (popupWindow == null) popupWindow = RoomInputWindow(this.control.activity, this.control)
        if (popupWindow?.isShowing != true) popupWindow?.showInput(rootView, Gravity.BOTTOM, 0, 0, message)
    }

    override fun setLoading(loading: Boolean) {
        // true shows the chat-tips view and false hides it.
        if (loading) chatTipsView?.setVisible() else chatTipsView?.setGone()
    }

    override fun reset() {
        // Restores the off-seat visibility only. The seat button keeps whatever image it last had.
        seatUpButton?.setVisibility(View.VISIBLE)
        seatMicButton?.setVisibility(View.GONE)
    }

    // 0: off seat, 1: on seat with mic on, 2: mic closed, 3: mic banned
    override fun setCount(count: Int) {
        // Example: count 2 shows both buttons and sets the closed-mic icon, but the seat button
        // keeps the image set by the last 1 or 0. Any value outside 0 to 3 matches no branch and
        // leaves the views unchanged.
        when (count) {
            3 -> {
                seatUpButton?.setVisibility(View.VISIBLE)
                seatMicButton?.setVisibility(View.VISIBLE)
                seatMicButton?.setImageResource(DrawableIds.live_icon_seat_mic_banned_big)
            }

            2 -> {
                seatUpButton?.setVisibility(View.VISIBLE)
                seatMicButton?.setVisibility(View.VISIBLE)
                seatMicButton?.setImageResource(DrawableIds.live_icon_seat_mic_close_big)
            }

            1 -> {
                seatUpButton?.setVisibility(View.VISIBLE)
                seatMicButton?.setVisibility(View.VISIBLE)
                seatUpButton?.setImageResource(DrawableIds.live_icon_seat_down)
                seatMicButton?.setImageResource(DrawableIds.live_icon_seat_mic_normal)
            }

            0 -> {
                seatUpButton?.setVisibility(View.VISIBLE)
                seatMicButton?.setVisibility(View.GONE)
                seatUpButton?.setImageResource(DrawableIds.live_icon_seat_up)
            }
        }
    }

}
