package com.mt.family.panel

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.beltetix.quyouchat.base.ui.view.RedBagRainView
import com.beltetix.quyouchat.bean.FamilyGiftNotifyMessage
import com.beltetix.quyouchat.bean.FamilyUserJoinMessage
import com.cts.ihttp.bean.RedBagRain
import com.beltetix.quyouchat.gift.widget.GiftFrameItem
import com.beltetix.quyouchat.gift.widget.GiftPanelState
import com.beltetix.quyouchat.gift.widget.giftwin.GiftWinItem
import com.beltetix.quyouchat.room.view.gift.BigGiftPanel
import com.beltetix.quyouchat.util.DimenUtils
import com.mt.family.view.FamilyGiftNotifyView
import java.util.LinkedList

/**
 * The effects layer over the family chat: the big gift animations (broadcasts), the red bag rain,
 * the gift marquee and a banner line for gifts, wins and members joining. It lays itself over
 * the activity's content and lets touches through.
 */
class FamilyGiftPanel(private val activity: Activity) : LifecycleObserver {

    private val handler = Handler(Looper.getMainLooper())
    private val layer = FrameLayout(activity)
    private val bigGiftPanel = BigGiftPanel(activity)
    private val redBagRainView = RedBagRainView(activity)
    private val notifyView = FamilyGiftNotifyView(activity)
    private val bannerView = TextView(activity)
    private val banners = LinkedList<String>()
    private var bannerShowing = false

    init {
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        layer.addView(bigGiftPanel, FrameLayout.LayoutParams(match, match))
        layer.addView(redBagRainView, FrameLayout.LayoutParams(match, match))
        // Hidden until a notice comes: enqueue starts its queue only from a hidden view.
        notifyView.visibility = View.INVISIBLE
        layer.addView(notifyView, FrameLayout.LayoutParams(match, wrap, Gravity.TOP).apply {
            topMargin = DimenUtils.dpToPx(90f)
        })
        bannerView.setTextColor(Color.WHITE)
        bannerView.setBackgroundColor(Color.parseColor("#99000000"))
        bannerView.setPadding(DimenUtils.dpToPx(12f), DimenUtils.dpToPx(4f), DimenUtils.dpToPx(12f), DimenUtils.dpToPx(4f))
        bannerView.visibility = TextView.GONE
        layer.addView(bannerView, FrameLayout.LayoutParams(wrap, wrap, Gravity.TOP or Gravity.START).apply {
            topMargin = DimenUtils.dpToPx(140f)
        })
        activity.findViewById<ViewGroup>(android.R.id.content)
            .addView(layer, FrameLayout.LayoutParams(match, match))
    }

    /** A member joined the family. */
    fun showNobleJoin(message: FamilyUserJoinMessage?) {
        message ?: return
        showBanner("${message.nickname} 加入了家族")
    }

    /** A gift sent in any family, as a marquee line. */
    fun showMarqueeMessage(message: FamilyGiftNotifyMessage?) {
        message ?: return
        notifyView.enqueue(message)
    }

    /** A new red bag rain: queued after the one playing. */
    fun updateRedBagRain(rain: RedBagRain?) {
        rain ?: return
        redBagRainView.enqueueRedBag(rain)
    }

    /** The family's red bag rain state on entering: its pending rains play. */
    fun showRedBagRain(rain: RedBagRain?) {
        rain ?: return
        redBagRainView.bindRedBag(rain)
    }

    /** A gift sent in this family. */
    fun showGift(item: GiftFrameItem?) {
        item ?: return
        showBanner("${item.nickname} 送给 ${item.toNickname} ${item.content} x${item.giftNum}")
    }

    /** A gift that won coins. */
    fun showGiftWin(item: GiftWinItem?) {
        item ?: return
        showBanner("${item.nickname} 送出 ${item.giftName} x${item.giftNum} 中奖 ${item.winCoin} 金币")
    }

    /**
     * A big gift animation, from the state the chat builds: count is the gift id, limit the
     * number, selected whether it was received, name/iconUrl the sender's and receiver's avatars,
     * subtitle/description the effect file and its md5, level the effect type, gifts the eggs.
     */
    fun showGiftBroadcast(state: GiftPanelState?) {
        state ?: return
        bigGiftPanel.addGift(
            state.count, state.limit, state.selected, state.name, state.iconUrl,
            state.subtitle, state.description, state.level, state.gifts
        )
    }

    private fun showBanner(text: String) {
        banners.add(text)
        if (!bannerShowing) {
            showNextBanner()
        }
    }

    private fun showNextBanner() {
        val text = banners.poll()
        if (text == null) {
            bannerShowing = false
            bannerView.visibility = TextView.GONE
            return
        }
        bannerShowing = true
        bannerView.text = text
        bannerView.visibility = TextView.VISIBLE
        handler.postDelayed({ showNextBanner() }, BANNER_MILLIS)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        banners.clear()
        redBagRainView.resetPlayback()
        bigGiftPanel.release()
        notifyView.hide()
    }

    companion object {
        private const val BANNER_MILLIS = 3000L
    }
}
