/*
 * Shows one seat of a voice room: a ConstraintLayout that inflates its own layout, keeps the
 * SeatInfo it was last given, and redraws the avatar, seat number, name, score, mic and ban
 * markers from that data. setSeatInfo is the entry point and picks the occupied, locked or empty
 * drawing. The empty path rewrites seatInfo, so the query methods then report an empty, unlocked
 * seat. The index must be set before setSeatInfo, because drawing reads it for the seat number and
 * host marker. showVoiceWave and hideWave drive a Lottie animation that hides itself when it ends,
 * and updateScore patches only the score.
 */
package com.mt.voice.room.main.live

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.cts.ihttp.bean.live.voiceroom.RoomUserBean
import com.cts.ihttp.bean.live.voiceroom.SeatInfo
import com.cts.ihttp.bean.live.voiceroom.SeatUserInfo
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setVisible
import com.beltetix.quyouchat.util2.GlideImageLoader

import app.imageloader.ImageLoaderClient
import app.ui.ids.ColorIds
import app.ui.ids.DrawableIds
import app.ui.ids.LayoutIds
import app.ui.ids.MediaRes
import app.ui.ids.ViewIds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SeatItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var waveView: LottieAnimationView? = null
    private var appFaceView: ImageView? = null
    private var headEffectView: ImageView? = null
    private var seatNumView: TextView? = null
    private var titleView: TextView? = null
    private var scoreLayoutView: View? = null
    private var scoreIconView: ImageView? = null
    private var scoreNumView: TextView? = null
    private var micStatusView: ImageView? = null
    private var hostIconView: View? = null
    private var banLayout: View? = null

    /**
     * Starts at 0, so index reads 0 until the setter runs. Index 1 is the host seat, and any other
     * seat shows the number index - 1, so index 3 is drawn as 2.
     */
    private var seatIndex: Int? = 0
    var seatInfo: SeatInfo? = null
        private set

    init {
        bindViews()
    }

    private fun bindViews() {
        // Inflating with attachToRoot true adds the layout as a child of this view, so the lookups
        // below can find the seat's widgets. A field stays null if its id is missing, and the safe
        // calls later skip that widget.
        LayoutInflater.from(context).inflate(LayoutIds.live_voice_room_seat_view, this, true).also {
            appFaceView = rootView.findViewById(ViewIds.voice_room_seat_appface)
            waveView = rootView.findViewById(ViewIds.voice_room_seat_wave)
            banLayout = rootView.findViewById(ViewIds.voice_room_seat_ban_layout)
            headEffectView = rootView.findViewById(ViewIds.voice_room_seat_head_effect)
            seatNumView = rootView.findViewById(ViewIds.voice_room_seat_seat)
            titleView = rootView.findViewById(ViewIds.voice_room_seat_title)
            scoreLayoutView = rootView.findViewById(ViewIds.voice_room_seat_score_layout)
            scoreIconView = rootView.findViewById(ViewIds.voice_room_seat_score_icon)
            scoreNumView = rootView.findViewById(ViewIds.voice_room_seat_score_num)
            micStatusView = rootView.findViewById(ViewIds.voice_room_seat_mic_status)
            hostIconView = rootView.findViewById(ViewIds.voice_room_seat_host_icon)
        }
    }

    // Index 1 is the host seat; falls back to it when no index is stored
    var index: Int
        get() = seatIndex ?: 1
        set(value) {
            seatIndex = value
        }

    val indexTitle: String
        get() {
            // Index 1 gets the fixed host label; any other index is shifted down by one, so index
            // 4 yields "3号麦".
            return if (index == 1) "主持位" else "${index - 1}号麦"
        }

    val seatUser: SeatUserInfo?
        get() {
            return seatInfo?.user
        }

    fun hasUser(): Boolean {
        return seatInfo != null && seatInfo?.user != null
    }

    fun isLocked(): Boolean {
        // A seat counts as locked only when its stored status is -1; with no seatInfo it is
        // unlocked.
        return if (seatInfo == null) false else seatInfo?.seat_status == -1
    }

    fun isSeatOf(uid: String?): Boolean {
        if (!hasUser()) return false
        // True only when the seat has a user and uid is non-null and equal to that user's uid. A
        // null uid never matches, even a user whose uid is also null.
        return !(uid == null || uid != seatInfo?.user?.uid)
    }

    fun isMicBanned(): Boolean {
        if (!hasUser()) return false
        val user = seatInfo?.user
        return user != null && user.ban_mic == 1
    }

    fun isMicOpen(): Boolean {
        if (!hasUser()) return false
        val user = seatInfo?.user
        // Reads audio_muted == 0 as open, so a null audio_muted counts as not open.
        return user != null && user.audio_muted == 0
    }

    fun isFollowed(): Boolean {
        // Result comes from AppConfig.isGenderString for the seated user's uid; an empty seat
        // always gives false.
        return if (hasUser() && AppConfig.getInstance().isGenderString(seatInfo?.user?.uid)) true else false
    }

    fun showEmptySeat() {
        appFaceView?.setImageResource(DrawableIds.live_icon_seat)
        headEffectView?.visibility = View.GONE
        if (index == 1) {
            seatNumView?.setGone()
        } else {
            seatNumView?.setBackgroundResource(DrawableIds.shape_oval_60000000)
            seatNumView?.setVisible()
            seatNumView?.text = "${index - 1}"
        }
        titleView?.text = "虚位以待"
        titleView?.setTextColor(context.resources.getColor(ColorIds.white_80))
        scoreLayoutView?.visibility = View.INVISIBLE
        micStatusView?.visibility = View.GONE
        hostIconView?.visibility = View.GONE
        banLayout?.setGone()
        // Sets the status to 1 and clears the user while keeping any existing SeatInfo object, so
        // afterwards hasUser() and isLocked() are both false.
        initSeatInfo()
        hideWave()
    }

    private fun showLockedSeat() {
        appFaceView?.setImageResource(DrawableIds.live_icon_seat_lock)
        headEffectView?.visibility = View.GONE
        if (index == 1) {
            seatNumView?.setGone()
        } else {
            seatNumView?.setBackgroundResource(DrawableIds.shape_oval_60000000)
            seatNumView?.setVisible()
            seatNumView?.text = "${index - 1}"
        }
        titleView?.text = "虚位以待"
        titleView?.setTextColor(context.resources.getColor(ColorIds.white_80))
        scoreLayoutView?.visibility = View.INVISIBLE
        micStatusView?.visibility = View.GONE
        hostIconView?.visibility = View.GONE
        banLayout?.setGone()
        // Keeps isLocked() true; unlike showEmptySeat, this does not clear the user.
        seatInfo?.seat_status = -1
        hideWave()
    }

    fun setSeatInfo(seat: SeatInfo?, isMyGroup: Boolean = false) {
        if (seat == null) {
            showEmptySeat()
        } else {
            // The seat is stored before drawing so that the locked path can write seat_status back
            // onto it and the query methods answer for this seat.
            seatInfo = seat
            val user = seat.user
            if (user != null) {
                GlideImageLoader.loadCircleImage(appFaceView, user.appface)
                if (user.head_img.isNullOrEmpty()) {
                    headEffectView?.visibility = View.GONE
                } else {
                    headEffectView?.visibility = View.VISIBLE
                    ImageLoaderClient().loadUrl(headEffectView!!, user.head_img)
                }
                // The seat-number badge checks for sex 2, while the host icon, wave and score icon
                // below check for sex 1. A user with sex 0 or null therefore gets the 008eff badge
                // but the main-coloured host icon.
                if (index == 1) {
                    seatNumView?.setGone()
                } else {
                    if (user.sex == 2) {
                        seatNumView?.setBackgroundResource(DrawableIds.shape_oval_main)
                    } else {
                        seatNumView?.setBackgroundResource(DrawableIds.shape_oval_008eff)
                    }
                    seatNumView?.setVisible()
                    seatNumView?.text = "${index - 1}"
                }
                val nickName = user.nickname ?: ""
                // Names longer than five characters keep their first five plus "...". "abcdef"
                // becomes "abcde...", while "abcde" stays as it is.
                if (nickName.length > 5) {
                    titleView?.text = nickName.subSequence(0, 5).toString() + "..."
                } else
                    titleView?.text = nickName
                titleView?.setTextColor(context.resources.getColor(ColorIds.white))
                scoreLayoutView?.visibility = View.VISIBLE
                scoreNumView?.text = user.score_format
                if (user.ban_mic != null && user.ban_mic == 1) {
                    banLayout?.setVisible()
                } else
                    banLayout?.setGone()
                // The mic marker is shown, with an icon chosen by sex, only when audio_muted is
                // exactly 0; a null value hides it.
                if (user.audio_muted != null && user.audio_muted == 0) {
                    micStatusView?.setVisible()
                    if (user.sex == 2) {
                        micStatusView?.setImageResource(DrawableIds.live_icon_seat_mic_close_girl)
                    } else {
                        micStatusView?.setImageResource(DrawableIds.live_icon_seat_mic_close_boy)
                    }
                } else
                    micStatusView?.setGone()
                // For a banned mic the ban layout is already visible, and the mic marker set above
                // is hidden again, so the two never show together.
                if (user.ban_mic != null && user.ban_mic == 1) {
                    if (user.audio_muted != null && user.audio_muted == 0) {
                        micStatusView?.setGone()
                    }
                }
                if (user.sex == 1) {
                    hostIconView?.setBackgroundResource(DrawableIds.shape_rect_corners_50_008eff)
                    waveView?.setAnimation(MediaRes.wave_boy)
                    scoreIconView?.setImageResource(DrawableIds.live_icon_seat_love_boy)
                } else {
                    hostIconView?.setBackgroundResource(DrawableIds.shape_rect_corners_50_main)
                    waveView?.setAnimation(MediaRes.wave_girl)
                    scoreIconView?.setImageResource(DrawableIds.live_icon_seat_love_girl)
                }
                if (index == 1) {
                    hostIconView?.visibility = View.VISIBLE
                } else {
                    hostIconView?.visibility = View.GONE
                }
            } else {
                // A seat without a user is drawn locked when its status is -1 and empty otherwise;
                // the empty path then resets the status to 1.
                when (seat.seat_status) {
                    -1 -> showLockedSeat()
                    else -> showEmptySeat()
                }
            }
        }
    }

    private fun initSeatInfo() {
        if (seatInfo == null) {
            seatInfo = SeatInfo()
        }
        // Copies the raw seatIndex, not the index getter, into setter.
        seatInfo?.setter = seatIndex
        seatInfo?.seat_status = 1
        seatInfo?.user = null
    }


    fun showVoiceWave() {
        // Launching on Dispatchers.Main lets callers on any thread trigger the wave while the
        // Lottie view is touched only on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            startWave()
        }
    }


    private fun startWave() {
        // A wave that is already playing is left alone, so repeated calls during playback do not
        // restart it.
        if (waveView != null && !waveView!!.isAnimating) {
            waveView?.visibility = View.VISIBLE
            // Listeners are cleared first so that only one end listener is attached; when the
            // animation ends, that listener hides the wave.
            waveView?.removeAllAnimatorListeners()
            waveView?.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    hideWave()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            waveView?.playAnimation()
        }
    }

    fun hideWave() {
        // Pausing only when it animates and then dropping all listeners means no end callback
        // reaches hideWave after the wave is hidden.
        if (waveView != null && waveView!!.isAnimating) {
            waveView?.pauseAnimation()
        }
        waveView?.removeAllAnimatorListeners()
        waveView?.visibility = View.GONE
    }

    fun updateScore(bean: RoomUserBean?) {
        if (null != bean) {
            // Only the score fields of the stored user change, and a null bean changes nothing.
            // With no seated user nothing is copied, and the text is set from a null value.
            seatInfo?.user?.score = bean.score
            seatInfo?.user?.score_format = bean.score_format
            scoreNumView?.text = seatInfo?.user?.score_format
        }
    }

}
