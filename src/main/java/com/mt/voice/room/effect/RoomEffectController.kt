/*
 * Shows the visual effects when someone enters a voice room, plus float-screen banners. An entry
 * message picks one of three banner layouts and, when the entrant's car effect is enabled, plays
 * an SVGA car animation. Car animations run one at a time: `isPlaying` and `carQueue` hold later
 * cars back. Every way a car can end (finished, download gave no path, file missing, parse error)
 * clears `isPlaying` and calls `playNextCar`. All views come from a ViewStub that is inflated the
 * first time any of them is touched.
 */
package com.mt.voice.room.effect

import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import app.ui.ids.ViewIds
import com.cts.ihttp.bean.live.voiceroom.ChatCommonFloatScreenMsg
import com.cts.ihttp.bean.live.voiceroom.ChatCommonInRoomMsg
import com.cts.ihttp.bean.live.voiceroom.ChatEnterUserBean
import com.beltetix.quyouchat.app.AppContext
import com.beltetix.quyouchat.bean.CarInfo
import com.beltetix.quyouchat.bean.NobleInRoomBean
import com.beltetix.quyouchat.beauty2.Callback
import com.beltetix.quyouchat.noble.NobleHelper
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.noble.view.roomin.RoomInNobleLayout
import com.beltetix.quyouchat.room.view.roomin.RoomInLevelLayout
import com.beltetix.quyouchat.room.view.roomin.RoomInNormalLayout
import com.beltetix.quyouchat.sense.RiderDownloadManager
import com.beltetix.quyouchat.util.setVisible
import com.beltetix.quyouchat.util2.ScreenMetrics
import com.mt.voice.room.BaseRoomController
import com.mt.voice.room.contract.Control
import com.mt.voice.room.widget.FloatScreenLayout
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tendcloud.dot.DotOnclickListener
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import java.util.LinkedList

class RoomEffectController(rootView: View, control: Control) : BaseRoomController(rootView, control), RoomEffectListener {

    /**
     * Touching any effect view inflates this stub through `inflateView`; the lazy delegate makes
     * sure `inflate()` runs at most once per controller.
     */
    private val viewStub: ViewStub by lazy { rootView.findViewById<ViewStub>(ViewIds.view_stub_im_effect_layout) }
    private val inflateView: View by lazy { viewStub.inflate() }
    private val floatScreenLayout: FloatScreenLayout by lazy { inflateView.findViewById<FloatScreenLayout>(ViewIds.chat_effect_float_screen) }
    private val normalRoomInLayout: RoomInNormalLayout by lazy { inflateView.findViewById<RoomInNormalLayout>(ViewIds.chat_effect_enter_room_normal) }
    private val levelRoomInLayout: RoomInLevelLayout by lazy { inflateView.findViewById<RoomInLevelLayout>(ViewIds.chat_effect_enter_room_level) }
    private val nobleRoomInLayout: RoomInNobleLayout by lazy { inflateView.findViewById<RoomInNobleLayout>(ViewIds.chat_effect_enter_room_noble) }
    private val carSvgView: SVGAImageView by lazy { inflateView.findViewById<SVGAImageView>(ViewIds.chat_effect_enter_room_car) }

    /**
     * Cars waiting while another plays, first in first out: `add` appends and `pollFirst` takes
     * the oldest.
     */
    private val carQueue = LinkedList<CarInfo>()

    private var isInitialized = false
    /**
     * Set before the asynchronous download starts, so a car arriving during download or decode is
     * queued; `carSvgView.isAnimating` alone would not cover that gap.
     */
    private var isPlaying = false


    override fun onEnter() {
        // Hands this controller to `control` as its `floatScreen`.
        control.floatScreen = this
    }

    override fun onExit() {

    }

    override fun reset() {

    }


    fun clearEffects() {
        floatScreenLayout?.hide()
        carQueue.clear()
        carSvgView?.stopAnimation()
    }

    /**
     * The banner and the car both come from the same `fuserinfo`; a null message or null user does
     * nothing.
     */
    override fun onChatInRoomMsg(msg: ChatCommonInRoomMsg?) {
        val userInfo = msg?.fuserinfo
        if (userInfo != null) {
            showEnterUser(userInfo)
            handleEnterUser(userInfo)
        }
    }

    /**
     * The mystery check comes first, so a mystery user gets the plain banner with a fixed name
     * even if they are also noble. The normal banner hides itself 3000 ms after the latest entry;
     * cancelling before reposting restarts the timer. For example, entries at 0 and 2000 ms hide
     * it at 5000 ms. The noble and level banners are not hidden by this method.
     */
    private fun showEnterUser(info: ChatEnterUserBean) {
        if (NobleHelper.isMystery(info.mystery)) {
            normalRoomInLayout?.visibility = View.VISIBLE
            normalRoomInLayout?.showEntrant("神秘人", null)
            normalRoomInLayout?.removeCallbacks(hideRunnable)
            normalRoomInLayout?.postDelayed(hideRunnable, 3000)
        } else if (NobleHelper.isNobleLevel(info.nobility_level)) {
            nobleRoomInLayout?.setVisible()
            val bean = NobleInRoomBean()
            bean.nickName = info.nickname
            bean.noble = info.nobility_level
            nobleRoomInLayout?.showEntrant(bean)
        } else {
            if (!TextUtils.isEmpty(info.levelBgColor)) {
                // Sex 1 shows the wealth level and any other value shows the charm level. The
                // normal banner is hidden and its pending hide cancelled, so the two never
                // overlap.
                levelRoomInLayout?.showEntrant(info.sex, if (info.sex == 1) info.wealth_level else info.charm_level, info.nickname, info.levelBgColor, null)
                normalRoomInLayout?.removeCallbacks(hideRunnable)
                normalRoomInLayout?.visibility = View.INVISIBLE
            } else {
                // A plain entrant is skipped while a level banner is still showing.
                if (levelRoomInLayout?.visibility == View.VISIBLE) return
                normalRoomInLayout?.visibility = View.VISIBLE
                normalRoomInLayout?.showEntrant(info.nickname, null)
                normalRoomInLayout?.removeCallbacks(hideRunnable)
                normalRoomInLayout?.postDelayed(hideRunnable, 3000)
            }
        }
    }

    private fun hideNormalLayout() {
        normalRoomInLayout?.visibility = View.INVISIBLE
    }

    /**
     * Kept as one instance so `removeCallbacks` can find and cancel the earlier post.
     */
    private val hideRunnable = Runnable { hideNormalLayout() }

    /**
     * Runs its body once. The view is sized to the screen width, with a height of `widthDp` ×
     * 1.778 (for example 360 gives 640).
     */
    private fun initCarView() {
        if (isInitialized) return

        carSvgView?.layoutParams?.also {
            it.width = ScreenMetrics.widthPx.toInt()
            it.height = (ScreenMetrics.widthDp * 1.778f).toInt()
            carSvgView?.layoutParams = it
        }
        carSvgView?.clearsAfterStop = true
        carSvgView?.callback = object : SVGACallback {
            // The end of each finished car starts the next queued one.
            override fun onFinished() {
                isPlaying = false
                playNextCar()
            }

            override fun onRepeat() {
            }

            override fun onStep(i: Int, v: Double) {
            }
        }

        isInitialized = true
    }

    override fun onFloatScreenMsg(msg: ChatCommonFloatScreenMsg?) {
        msg ?: return
        // The listener is replaced on every message. On click it reads the layout's `currentData`,
        // not this `msg`, so it opens the link of whatever is showing at that moment.
        floatScreenLayout?.setOnClickListener(DotOnclickListener.getDotOnclickListener {
            val current = floatScreenLayout?.currentData
            if (current != null) {
                LinkRouter.handleLink(WeakReference(control.activity), current.uri_type, current.uri_value)
            }
        })
        floatScreenLayout?.addMessage(msg)
    }

    private fun handleEnterUser(info: ChatEnterUserBean) {
        initCarView()
        // A car plays only when `effect` is 1 and either the car id is positive or `car_svg` is
        // non-empty. For example, car 0 with an empty `car_svg` shows no car.
        if ((info.car > 0 || !TextUtils.isEmpty(info.car_svg)) && info.effect == 1) {
            playCarEffect(info.car, info.car_svg)
        }
    }

    private fun playCarEffect(id: Int, svg: String) {
        // While a car animation is running, further cars wait in the queue
        if (isPlaying || carSvgView.isAnimating) {
            val carInfo = CarInfo().also {
                it.id = id
                it.car_svg = svg
            }
            carQueue.add(carInfo)
            return
        }

        isPlaying = true

        val parser = SVGAParser(AppContext.getContext());
        val callback = object : SVGAParser.ParseCompletion {
            override fun onError() {
                isPlaying = false
                playNextCar()
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                carSvgView?.setImageDrawable(drawable)
                carSvgView?.startAnimation()
            }
        }

        // The download manager reports a local file path. An empty path skips this car and moves
        // on, so one bad car cannot stall the queue.
        RiderDownloadManager.instance.loadRider(id, svg, object : Callback<String?> {
            override fun onResult(path: String?) {
                if (TextUtils.isEmpty(path)) {
                    isPlaying = false
                    playNextCar()
                    return
                }

                try {
                    val fis = FileInputStream(path)
                    // The car id as text is passed as the parser's cache key.
                    parser.decodeFromInputStream(fis, id.toString(), callback, true)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    isPlaying = false
                    playNextCar()
                }
            }
        })
    }

    /**
     * Called after every finish or failure; with an empty queue, the chain simply stops.
     */
    private fun playNextCar() {
        if (carQueue.isEmpty()) return

        val carInfo = carQueue.pollFirst()
        carInfo?.let {
            playCarEffect(it.id, it.car_svg)
        }
    }
}
