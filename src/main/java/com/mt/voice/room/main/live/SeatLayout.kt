/*
 * Renders the room's nine seats and maps seat data, uids and taps onto them, implementing
 * SeatActions. Seat views sit in an array indexed by position, with slot 0 for the host. Taps pass
 * a throttle into onSeatSelected, which picks an action from the seat's state, the room status and
 * whether any seat is followed. That action may be a user-tap callback, a toast, a RECORD_AUDIO
 * permission request followed by an invite or an apply dialog, or a seat switch. control is
 * assigned from outside, and while it is null the callbacks and navigator calls are skipped.
 */
package com.mt.voice.room.main.live

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ids.LayoutIds
import app.ui.ids.ViewIds
import app.voice.room.VoiceRoomManager
import app.rtc.RtcManager
import com.cts.ihttp.bean.live.voiceroom.RoomUserBean
import com.cts.ihttp.bean.live.voiceroom.SeatInfo
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.util.Throttle
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.voice.room.contract.Control
import com.mt.voice.room.widget.VoiceRoomApplyListDialog
import com.netease.nim.uikit.support.permission.AndPermissionCheck
import com.tendcloud.dot.DotOnclickListener

class SeatLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), SeatActions {

    /**
     * Slot 0 is the host view and slots 1 to 8 are the other seats; initSeats gives each view
     * index slot+1, so index 1 means the host seat.
     */
    private val seatViews = arrayOfNulls<SeatItemView>(9)
    var control: Control? = null

    init {
        initSeats()
    }

    /**
     * Turns a 1-based setter into an array slot, with null treated as 1 and results below 0 raised
     * to 0: setter 3 gives slot 2, setter 0 or null gives slot 0. The upper end is not limited, so
     * callers need setter at most 9.
     */
    private fun toSeatPosition(setter: Int?): Int {
        val pos = (setter ?: 1) - 1
        return if (pos < 0) 0 else pos
    }

    /**
     * Returns the first view in slot order whose isSeatOf(uid) is true, or null if none matches.
     */
    private fun findSeatByUid(uid: String): SeatItemView? {
        for (seat in seatViews) {
            if (seat?.isSeatOf(uid) == true) return seat
        }
        return null
    }

    private fun initSeats() {
        LayoutInflater.from(context).inflate(
            LayoutIds.live_voice_room_seat_layout,
            this,
            true
        )

        seatViews[0] = rootView.findViewById(ViewIds.voice_room_seat_host)
        seatViews[1] = rootView.findViewById(ViewIds.voice_room_seat1)
        seatViews[2] = rootView.findViewById(ViewIds.voice_room_seat2)
        seatViews[3] = rootView.findViewById(ViewIds.voice_room_seat3)
        seatViews[4] = rootView.findViewById(ViewIds.voice_room_seat4)
        seatViews[5] = rootView.findViewById(ViewIds.voice_room_seat5)
        seatViews[6] = rootView.findViewById(ViewIds.voice_room_seat6)
        seatViews[7] = rootView.findViewById(ViewIds.voice_room_seat7)
        seatViews[8] = rootView.findViewById(ViewIds.voice_room_seat8)

        // Runs after all nine lookups; each view starts empty, and its click lambda reads
        // seatViews[i] at tap time.
        for (i in seatViews.indices) {
            seatViews[i]?.index = (i + 1)
            seatViews[i]?.showEmptySeat()
            seatViews[i]?.setOnClickListener(DotOnclickListener.getDotOnclickListener {
                // Taps are dropped while Throttle reports throttled, which stops rapid repeats.
                if (!Throttle.isThrottled()) {
                    onSeatSelected(seatViews[i])
                }
            })
        }
    }

    private fun isHostOnSeat(): Boolean {
        return seatViews[0]?.isFollowed() == true
    }

    /**
     * Branches are tried in order: a seat with a user, then a locked seat, then every other case,
     * including a null seat, which falls back to index 1.
     */
    private fun onSeatSelected(seat: SeatItemView?) {
        val manager = VoiceRoomManager
        val status = manager.manager.status

        when {
            seat != null && seat.hasUser() -> {
                when {
                    // A followed seat with a user does nothing; any other seat with a user reports
                    // its uid, or an empty string when the uid is null.
                    seat.isFollowed() -> {}
                    !seat.isFollowed() -> {
                        control?.listener?.onUserTap(seat.seatUser?.uid ?: "")
                    }
                }
            }
            // A locked seat only shows a toast, and only when the host seat is not followed and
            // the status is not a locked status.
            seat != null && seat.isLocked() -> {
                if (!isHostOnSeat() && !manager.isLockedStatus(status)) {
                    ChatUtils.showToast("当前麦位被关闭，不可更换")
                }
            }
            else -> {
                // With no followed seat this is a first attempt to take a seat.
                if (!hasOccupiedSeat()) {
                    // On-mic or locked status: once RECORD_AUDIO is granted, inviteToUpMic gets
                    // the gender string and the seat index; denial does nothing.
                    if (manager.isOnMicStatus(status) || manager.isLockedStatus(status)) {
                        AndPermissionCheck(object: AndPermissionCheck.AndPermissionCheckListener{
                            override fun onSucceed(requestCode: Int, grantPermissions: MutableList<String>?) {
                                control?.listener?.navigator?.inviteToUpMic(AppConfig.getInstance().gender.toString(), seat?.index ?: 1)
                            }

                            override fun onFailed(requestCode: Int, deniedPermissions: MutableList<String>?) {
                            }
                        }).checkPermission(context, 200, Manifest.permission.RECORD_AUDIO)
                    } else {
                        // In other statuses the host seat (index 1) is refused with a toast, while
                        // other seats open the apply dialog after permission is granted.
                        if ((seat?.index ?: 1) == 1) {
                            ChatUtils.showToast("非管理员，禁止上主持位")
                        } else {
                            AndPermissionCheck(object: AndPermissionCheck.AndPermissionCheckListener{
                                override fun onSucceed(requestCode: Int, grantPermissions: MutableList<String>?) {
                                    VoiceRoomApplyListDialog(context).show()
                                }

                                override fun onFailed(requestCode: Int, deniedPermissions: MutableList<String>?) {
                                }
                            }).checkPermission(context, 200, Manifest.permission.RECORD_AUDIO)
                        }
                    }
                } else {
                    // A seat is already followed, so this is a move: the host seat needs on-mic or
                    // locked status, and other seats are refused when isCurrentUserHost is true.
                    if ((seat?.index ?: 1) == 1) {
                        if (manager.isOnMicStatus(status) || manager.isLockedStatus(status)) {
                            control?.listener?.navigator?.switchSeat(seat?.index ?: 1)
                        } else {
                            ChatUtils.showToast("非管理员，禁止上主持位")
                        }
                    } else {
                        if (!manager.manager.isCurrentUserHost()) {
                            control?.listener?.navigator?.switchSeat(seat?.index ?: 1)
                        } else {
                            ChatUtils.showToast("主持无法跳麦")
                        }
                    }
                }
            }
        }
    }

    /**
     * Also backs hasAnySeatUser.
     */
    fun hasOccupiedSeat(): Boolean {
        return seatViews.any { it?.isFollowed() == true }
    }

    override fun refreshAllSeats() {
        for (seat in seatViews) {
            if (seat == null) continue
            seat.showEmptySeat()
        }
    }

    override fun refreshSeatByUid(uid: String) {
        findSeatByUid(uid)?.showEmptySeat()
    }

    override fun hasAnySeatUser(): Boolean {
        return hasOccupiedSeat()
    }

    override fun isHostOccupied(): Boolean {
        return isHostOnSeat()
    }

    /**
     * role_type 1 or isHost marks the host look, but the target slot still comes from setter,
     * unlike refreshSeats, which puts host entries in slot 0.
     */
    override fun updateSeat(info: SeatInfo?) {
        info ?: return
        val seatView = seatViews[toSeatPosition(info.setter)] ?: return
        val isHost = info.role_type == 1 || info.isHost
        seatView.setSeatInfo(info, isHost)
    }

    /**
     * Keyed by the user's uid, skipping seats with no seatInfo or no user; if two seats share a
     * uid, the later slot replaces the earlier one.
     */
    override fun getSeatList(): Map<String, SeatInfo> {
        val map = mutableMapOf<String, SeatInfo>()
        for (seat in seatViews) {
            if (seat == null) continue
            val info = seat.seatInfo ?: continue
            if (info.user == null) continue
            val uid = seat.seatInfo?.user?.uid ?: "empty"
            map[uid] = seat.seatInfo!!
        }
        return map
    }

    /**
     * Clearing first leaves seats missing from the list empty, and a null list leaves all of them
     * empty.
     */
    override fun refreshSeats(list: List<SeatInfo>?) {
        refreshAllSeats()
        if (list == null) return
        for (info in list) {
            val isHost = info.role_type == 1 || info.isHost
            // Host entries go to slot 0 whatever their setter; other entries need a non-null
            // setter in 1..9 and land in slot setter-1, so setter 4 fills slot 3.
            if (isHost) {
                seatViews[0]?.setSeatInfo(info, true)
            } else if (info.setter!! in 1..9) {
                seatViews[toSeatPosition(info.setter)]?.setSeatInfo(info)
            }

            // For a matching uid the role is set to broadcaster even when seatControl is null.
            // Checks run in order: ban_mic 1 turns local audio off and gives code 3; otherwise
            // audio_muted 0 turns it off and gives code 2; anything else turns it on and gives
            // code 1.
            if (AppConfig.getInstance().isGenderString(info.user?.uid)) {
                RtcManager.getInstance().setRoleBroadcaster()
                val statusListener = control?.seatControl
                if (statusListener != null) {
                    val micStatus: Int
                    if (info.user?.ban_mic == 1) {
                        RtcManager.getInstance().enableLocalAudio(false)
                        micStatus = 3
                    } else if (info.user?.audio_muted == 0) {
                        RtcManager.getInstance().enableLocalAudio(false)
                        micStatus = 2
                    } else {
                        RtcManager.getInstance().enableLocalAudio(true)
                        micStatus = 1
                    }
                    statusListener.setCount(micStatus)
                }
            }
        }
    }

    override fun updateSeatUser(user: RoomUserBean?) {
        user ?: return
        // A null uid is searched as an empty string; when no seat matches, nothing is updated.
        val seat = findSeatByUid(user.uid ?: "") ?: return
        seat.updateScore(user)
    }

    override fun highlightSeatByUid(uid: String?) {
        // Uses the same lookup as updateSeatUser; with no match no wave is shown.
        val seat = findSeatByUid(uid ?: "") ?: return
        seat.showVoiceWave()
    }

    /**
     * Only the first followed seat in slot order is handled, and the loop breaks after it. A
     * banned mic shows a toast, an open mic sends true and a closed one sends false.
     */
    override fun toggleSeatMic() {
        for (seat in seatViews) {
            if (seat == null || !seat.isFollowed()) continue
            when {
                seat.isMicBanned() -> ChatUtils.showToast("麦克风被禁用，不可操作")
                seat.isMicOpen() -> control?.listener?.navigator?.updateMicStatus(true)
                else -> control?.listener?.navigator?.updateMicStatus(false)
            }
            break
        }
    }
}
