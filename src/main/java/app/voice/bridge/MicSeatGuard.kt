/*
 * Guards that stop a caller while the current user holds a voice-room mic seat: each shows a tips
 * dialog and returns true so the caller aborts.
 */
package app.voice.bridge

import android.app.Activity
import com.beltetix.quyouchat.dialog3.TipsDialog
import app.voice.room.FloatViewManager
import app.voice.room.VoiceRoomManager

fun checkAndLeaveMic(activity: Activity): Boolean {
    if (!FloatViewManager.instance.isShowing) {
        return false
    }
    if (VoiceRoomManager.manager.isCurrentUserOnSeat()) {
        TipsDialog(
            activity,
            "不可进行该操作",
            "你当前在麦位上，不可进行该操作",
            null, null,
            "知道了",
            null,
            false
        ).show()
        return true
    }
    // Reached only with the float view showing and the user off-seat, so the minimized room is
    // cleared and false lets the caller go on.
    VoiceRoomManager.manager.clearRoom()
    return false
}

fun checkOnMic(activity: Activity): Boolean {
    if (VoiceRoomManager.manager.isCurrentUserOnSeat()) {
        TipsDialog(
            activity,
            "不可进行该操作",
            "你当前在麦位上，不可进行该操作",
            null, null,
            "知道了",
            null,
            false
        ).show()
        return true
    }
    return false
}
