/*
 * Shows a stack of swipeable profile cards that is loaded page by page from a match-list endpoint.
 * A right swipe, or a tap on the call button (which swipes right in code), starts a video-call
 * check for that card's user. A left swipe discards the card, marks it read, plays the new top
 * card's verify video and fetches the next page when few cards remain. greetList is handed both to
 * the adapter and to the card touch callback. First-time visitors see a two-phase slide tutorial,
 * and a preference flag records when it has finished. Card video follows the activity lifecycle,
 * and the low-balance dialog closes on a PaySuccessEvent.
 */
package com.beltetix.quyouchat.meet.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.lin.cardlib.CardLayoutManager
import com.beltetix.quyouchat.R
import com.beltetix.quyouchat.avchat.call.AvChatLauncher
import com.beltetix.quyouchat.avchat.call.CallType
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity
import com.beltetix.quyouchat.base.ui.view.loading.LoadingDialogs
import com.beltetix.quyouchat.base.ui.view.smartrefresh.AppRecyclerView
import com.beltetix.quyouchat.bean.GreetBean
import com.beltetix.quyouchat.bean.event.PaySuccessEvent
import com.beltetix.quyouchat.bean.http.GreetGirlListResponse
import com.beltetix.quyouchat.bean.http.ImCheckResponse
import com.beltetix.quyouchat.common.utils.PrefsStore
import com.beltetix.quyouchat.meet.adapter.FateMeetAdapter
import com.beltetix.quyouchat.meet.adapter.FateMeetCardConfig
import com.beltetix.quyouchat.meet.adapter.FateMeetViewHolder
import com.beltetix.quyouchat.money.dialog.MoneyLowDialog
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.room.state.RoomManager
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.ScreenMetrics
import com.beltetix.quyouchat.analytics2.ExitEvents
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.netease.nim.uikit.business.session.helper.RechargeHelper
import com.tendcloud.dot.DotOnclickListener

import app.async.ThreadUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.math.abs

class FateMeetActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any click can reach it, because the call button's listener uses
     * it to trigger a manual right swipe.
     */
    private lateinit var reItemTouchHelper: com.lin.cardlib.utils.ReItemTouchHelper

    /**
     * The same config instance goes to both CardTouchHelperCallback and CardLayoutManager, and the
     * swipe listener set on it drives all swipe handling below.
     */
    private val cardCallback = FateMeetCardConfig()
    /**
     * Passed to the adapter and to CardTouchHelperCallback, so both receive this one list
     * instance.
     */
    private val greetList = ArrayList<GreetBean>()
    private var adapter = FateMeetAdapter(greetList)
    /**
     * 1-based page number sent by loadFadeMeetList; it rises by one each time a left swipe leaves
     * five or fewer items.
     */
    private var page = 1

    /**
     * Shown only when the call check returns result -5; onPaySuccess and onDestroy dismiss it.
     */
    private val dialog: MoneyLowDialog by lazy {
        MoneyLowDialog(this, null, false)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun isRegisterEventBus(): Boolean = true

    /**
     * Delivered on the main thread because it touches a dialog; a completed payment closes the
     * low-balance prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccess(paySuccessEvent: PaySuccessEvent) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fate_meet)
        
        // Applies a process-wide display mode to the video player before any card video starts.
        com.shuyu.gsyvideoplayer.utils.GSYVideoType.setShowType(4)

        findViewById<RelativeLayout>(R.id.top_back).setOnClickListener(DotOnclickListener.getDotOnclickListener { finish() })
        findViewById<TextView>(R.id.top_title).textSize = 18f
        findViewById<TextView>(R.id.top_title).text = ""

        // Swiping programmatically sends the tap through the same onSwipedOut path as a finger
        // swipe, so the call is started there.
        findViewById<LottieAnimationView>(R.id.fate_meet_call).setOnClickListener(DotOnclickListener.getDotOnclickListener {
            reItemTouchHelper.swipeManually(ItemTouchHelper.RIGHT)
        })

        cardCallback.setSwipeListener(object : com.lin.cardlib.OnSwipeCardListener<GreetBean> {
            override fun onSwiping(
                viewHolder: RecyclerView.ViewHolder?,
                scaleX: Float,
                translationDirection: Float,
                translationState: Int
            ) {
                // Only left drags change the close tip, which fades in as the card moves toward
                // discard.
                if (translationState == ItemTouchHelper.LEFT) {
                    val fate = viewHolder as FateMeetViewHolder?
                    // fade the close tip in with the drag distance, relative to half the screen width
                    val tmpScale = ViewCompat.getTranslationX(viewHolder?.itemView) / (ScreenMetrics.screenWidth / 2)
                    // Example: on a 1080px-wide screen a card dragged to translationX -270 gives
                    // -270 / 540 = -0.5, so the tip shows at alpha 0.5 and reaches 1 at half a
                    // screen.
                    fate?.closeTipView?.alpha = abs(tmpScale)
                }
            }

            // Once every card has been swiped away there is no one to call, so the call button is
            // hidden.
            override fun onSwipedClear() {
                findViewById<LottieAnimationView>(R.id.fate_meet_call).visibility = View.GONE
            }

            override fun onSwipedOut(
                viewHolder: RecyclerView.ViewHolder,
                bean: GreetBean?,
                swipe: Int
            ) {
                // Stops the swiped card's video before the next card's video is started.
                com.shuyu.gsyvideoplayer.GSYVideoManager.instance().releaseMediaPlayer()
                when (swipe) {
                    ItemTouchHelper.RIGHT -> {
                        bean?.let {
                            startVideoCall(it.uid.toString(), it)
                        }
                    }
                    ItemTouchHelper.LEFT -> {
                        // After the top card leaves, position 0 holds the next card.
                        playVerifyVideo(0)
                        // Prefetches the next page once the adapter holds five or fewer items, so
                        // the stack does not run empty.
                        if (adapter.itemCount <= 5) {
                            page += 1
                            loadFadeMeetList()
                        }
                        if (!bean?.uid.isNullOrEmpty()) {
                            markFadeMeetReadRequest(bean?.uid.toString())
                        }
                    }
                }
            }
        })
        val cardsView = findViewById<AppRecyclerView>(R.id.fate_meet_cards)
        // Build order matters: the callback needs the list and config, the touch helper wraps the
        // callback, and the layout manager needs both the helper and the config.
        val callback = com.lin.cardlib.CardTouchHelperCallback<GreetBean>(cardsView, greetList, cardCallback)
        reItemTouchHelper = com.lin.cardlib.utils.ReItemTouchHelper(callback)
        val layoutManager = CardLayoutManager(reItemTouchHelper, cardCallback)
        cardsView.layoutManager = layoutManager
        cardsView.adapter = adapter
        // First page load; page is still 1 here.
        loadFadeMeetList()
    }

    private fun loadFadeMeetList() {
        // Shared auth parameters, plus the page number.
        val publicParams = ChatUtils.getAuthParams()
        publicParams["page"] = page.toString()
        SignedApi.post(ServerUrls.getApiUrl("/v1-1/match/fadeMeetList"), publicParams, object :
            JsonHttpResponseHandler(GreetGirlListResponse::class.java) {

            override fun onSuccess(response: HttpBaseResponse) {
                super.onSuccess(response)
                // Responses with any result other than 1 are ignored and leave the current cards
                // unchanged.
                if (response.result == 1) {
                    val data = (response as GreetGirlListResponse).data
                    // An empty first page hides the call button. An empty later page just returns
                    // and leaves the existing cards in place.
                    if (data == null || data.size == 0) {
                        if (page == 1) {
                            findViewById<LottieAnimationView>(R.id.fate_meet_call).visibility = View.GONE
                        }
                        return
                    }
                    findViewById<LottieAnimationView>(R.id.fate_meet_call).visibility = View.VISIBLE
                    adapter.addData(data)
                    // Only the first page starts the top card's video. Later pages are appended
                    // beneath a card that is already showing.
                    if(page == 1) {
                        playVerifyVideo(0)
                    }
                    // Runs after every non-empty page; the preference flag stops the tutorial from
                    // replaying once it has been completed.
                    showSlideTipsIfNeeded()
                }
            }

        })
    }

    private fun showSlideTipsIfNeeded() {
        // Defaults to true, so a first visit shows the tips. RightTipsEndListener sets it to false
        // only when the full animation ends.
        val show = PrefsStore.getInstance(this, "version_sp").getValue("fate_meet_slide_tips", true) as Boolean
        if (show) {
            // The 500 ms delay gives the list time to lay out new items before the holder at
            // position 0 is looked up; if none is bound yet, nothing plays.
            ThreadUtils.postDelayed(Runnable {
                val fate =
                    findViewById<AppRecyclerView>(R.id.fate_meet_cards).findViewHolderForLayoutPosition(
                        0
                    ) as FateMeetViewHolder?
                fate?.let {
                    playSlideTipsAnimation(it)
                }
            }, 500)
        }
    }

    private fun playVerifyVideo(position: Int) {
        val bean = adapter.getItem(position)
        // The exposure is reported before the empty-video check, so cards without a video are
        // counted too.
        ExitEvents.reportReunionExpose(bean?.uid)
        if (TextUtils.isEmpty(bean?.verfy_video)) {
            return
        }
        // Waits 200 ms so the holder at this position is laid out before it is fetched; a missing
        // holder is skipped.
        ThreadUtils.postDelayed(Runnable {
            val fate =
                findViewById<AppRecyclerView>(R.id.fate_meet_cards).findViewHolderForLayoutPosition(
                    position
                ) as FateMeetViewHolder?
            fate?.let {
                it.videoView?.T()
            }
        }, 200)
    }

    /**
     * Links the two tutorial phases: when the left phase ends, it swaps the left tip for the right
     * tip and starts the right phase.
     */
    private class LeftTipsEndListener(
        private val holder: FateMeetViewHolder,
        private val rightSet: AnimatorSet
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            holder.leftTipsView.visibility = View.GONE
            holder.rightTipsView.visibility = View.VISIBLE
            rightSet.start()
        }
    }

    /**
     * Ends the tutorial: hides the right tip, lets touches through to the card again and stores
     * the flag so the tutorial is not shown again.
     */
    private class RightTipsEndListener(
        private val holder: FateMeetViewHolder,
        private val activity: FateMeetActivity
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            holder.rightTipsView.visibility = View.GONE
            holder.touchView.intercept = false

            PrefsStore.getInstance(activity, "version_sp").putValue("fate_meet_slide_tips", false)
        }
    }

    private fun playSlideTipsAnimation(holder: FateMeetViewHolder) {
        // Touches are intercepted for the whole animation and released only in
        // RightTipsEndListener.
        holder.touchView.intercept = true
        holder.leftTipsView.visibility = View.VISIBLE
        // Left phase: over 1500 ms the card nudges 45dp left and 20dp up and then returns, and the
        // close tip fades in and out.
        val itemAnimator1 =
            ObjectAnimator.ofFloat(
                holder.itemView,
                "translationX",
                0f,
                -(DimenUtils.dpToPx(45f)).toFloat(),
                0f
            )
        val itemAnimator2 = ObjectAnimator.ofFloat(
            holder.itemView,
            "translationY",
            0f,
            -(DimenUtils.dpToPx(20f)).toFloat(),
            0f
        )
        val closeTipAnim =
            ObjectAnimator.ofFloat(
                holder.closeTipView,
                "alpha",
                0f,
                1f,
                0f
            )
        // The left tip slides in from 184dp to the right of its resting place.
        val leftTipAnim =
            ObjectAnimator.ofFloat(
                holder.leftTipsView,
                "translationX",
                (DimenUtils.dpToPx(184f)).toFloat(),
                0f
            )
        itemAnimator1.duration = 1500
        itemAnimator2.duration = 1500
        closeTipAnim.duration = 1500
        // 3 * 250 = 750 ms, so the tip settles halfway through the 1500 ms card motion.
        leftTipAnim.duration = 3 * 250
        val leftSet = AnimatorSet()
        leftSet.playTogether(itemAnimator1, itemAnimator2, closeTipAnim, leftTipAnim)

        // Right phase mirrors the left one: 45dp right and 20dp up and back, while the right tip
        // slides in from 184dp to the left.
        val itemAnimator3 = ObjectAnimator.ofFloat(
            holder.itemView,
            "translationX",
            0f,
            (DimenUtils.dpToPx(45f)).toFloat(),
            0f
        )
        val itemAnimator4 = ObjectAnimator.ofFloat(
            holder.itemView,
            "translationY",
            0f,
            -(DimenUtils.dpToPx(20f)).toFloat(),
            0f
        )
        val rightAnim =
            ObjectAnimator.ofFloat(
                holder.rightTipsView,
                "translationX",
                -(DimenUtils.dpToPx(184f)).toFloat(),
                0f
            )
        itemAnimator3.duration = 1500
        itemAnimator4.duration = 1500
        rightAnim.duration = 3 * 250
        val rightSet = AnimatorSet()
        rightSet.playTogether(itemAnimator3, itemAnimator4, rightAnim)
        // Chain: the left set (about 1500 ms) starts the right set (about 1500 ms), whose end
        // clears the flag, for about 3 s in all.
        leftSet.addListener(LeftTipsEndListener(holder, rightSet))
        rightSet.addListener(RightTipsEndListener(holder, this))
        leftSet.start()
    }

    /**
     * RechargeHelper runs the check and passes the response to the listener. A null response means
     * the request failed and only a toast is shown.
     */
    private fun startVideoCall(sessionId: String, greetBean: GreetBean?) {
        val helper = RechargeHelper()
        helper.setRechargeResultListener { response ->
            if (response == null) {
                ChatUtils.showToast(getString(R.string.fail_to_net))
                return@setRechargeResultListener
            }
            // On any result other than 1 the swiped card is put back on top and the call button is
            // shown again, so the user can retry.
            if (response.result != 1) {
                greetBean?.let { _bean ->
                    val list = adapter.data
                    list.add(0, _bean)
                    adapter.setNewData(list)
                    findViewById<LottieAnimationView>(R.id.fate_meet_call).visibility = View.VISIBLE
                }
            }
            if (response.result == 1) {
                // A floating room is left before the video call begins.
                if (RoomManager.getInstance().isFloatingVisible) {
                    RoomManager.getInstance().leaveRoom(this@FateMeetActivity)
                }
                val _response = response as ImCheckResponse
                // Without call data, no call is launched.
                if (_response.data == null) {
                    return@setRechargeResultListener
                }
                AvChatLauncher.startAvChat(sessionId, CallType.VIDEO.code,1, _response.data, null)
            } else if (response.result == -5) {
                dialog.setGirlAvatar(greetBean?.appface)
                dialog.show()
            } else {
                ChatUtils.showToast(response.msg)
            }
        }
        // Sends the check with a loading dialog and the source tag "fadeMeet".
        helper.aVChatCheck(
            this,
            LoadingDialogs.create(this, "", false),
            sessionId,
            CallType.VIDEO,
            "fadeMeet"
        )
    }

    /**
     * The read mark is sent without waiting for it; the response is not checked.
     */
    private fun markFadeMeetReadRequest(uid: String) {
        val publicParams = ChatUtils.getAuthParams()
        publicParams["touid"] = uid
        SignedApi.post(
            ServerUrls.getApiUrl("/v1-1/match/recordFadeMeetRead"),
            publicParams,
            object : JsonHttpResponseHandler(HttpBaseResponse::class.java) {}
        )
    }

    /**
     * Pauses card video while the screen is not in front, and resumes it in onResume.
     */
    override fun onPause() {
        super.onPause()
        com.shuyu.gsyvideoplayer.GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        com.shuyu.gsyvideoplayer.GSYVideoManager.onResume(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases all players so video does not continue after the screen is closed.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos()
        // Dismissing a dialog that is still showing keeps it from outliving its activity window.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

}
