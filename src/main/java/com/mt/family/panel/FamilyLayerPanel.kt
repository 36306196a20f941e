/*
 * Drives an overlay layer over a family chat screen, held in a ViewStub that is inflated on first
 * use, with entry views for treasure boxes, a gold box, a voice room, sign-in, join requests, @
 * tips and a sliding top message. The host calls the public show methods, and clicks call back
 * into ChatInputListener, fire network requests, or go through the activity-scoped view model,
 * whose LiveData results open apply or tips dialogs. Top messages are sequenced by four flags and
 * a Handler: enqueueing works out how long to wait for the current message to finish sliding in or
 * out, then shows the next one and schedules its exit. The box countdown timer, the SVGA animation
 * and the Handler's pending tasks are shared state that onDestroy tears down.
 */
package com.mt.family.panel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import app.core.CoreServices
import app.ids.ViewIds
import app.family.dialog.BoxResultDialog
import app.family.dialog.GoldBoxDialog
import chat.input.ChatInputListener
import family.viewmodel.FamilyDetailViewModel
import app.http.core.client.ApiClient
import app.api.RoomApi
import com.beltetix.quyouchat.base.ui.view.loadview.LiveAnimView
import com.beltetix.quyouchat.bean.event.FamilyBoxOpeningEvent
import com.beltetix.quyouchat.gift.widget.GiftPanelState
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.net.request.executeWithBuvIdTest
import com.beltetix.quyouchat.noble.NobleHelper
import com.beltetix.quyouchat.dialog3.EditDialog
import com.beltetix.quyouchat.dialog3.TipsDialog
import com.beltetix.quyouchat.util.Throttle
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setVisible
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.beltetix.quyouchat.util2.ScreenUtils
import com.beltetix.quyouchat.analytics2.FamilyEvents
import com.mt.family.bean.FamilyBoxDetailHttpResponse
import com.mt.family.bean.FamilyBoxMessage
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tendcloud.dot.DotOnclickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 收纳家族聊天页面相关的面板入口逻辑，如宝箱、金币宝箱、语音房、申请加入等。
 */
class FamilyLayerPanel(
    val iActivity: FragmentActivity,
    val iHostAction: ChatInputListener
) : LifecycleObserver {
    /**
     * Duration in ms of each top-message slide, and also the unit enqueueTopMessage uses when it
     * waits for a slide to finish.
     */
    private val animDuration = 1500L
    /**
     * Gate read on each later call: true blocks top messages and the join-apply entry, while
     * showTouristIfAllowed shows its view only when this is true.
     */
    private var hidden = false
    /**
     * Handler() binds to the looper of the constructing thread; it holds the delayed top-message
     * show and slide-out tasks, which onDestroy clears.
     */
    private val handler = Handler()

    //是否正在滑出头部消息
    private var topMessageShowing = false

    //是否正在隐藏头部消息
    private var touristActive = false

    //头部消息是否已完全滑入
    private var topMessageReady = false

    //当前头部消息待执行的滑出任务
    private var pendingSlideOut: Runnable? = null

    //是否已注册申请结果的观察者
    private var applyObserved = false
    /**
     * The stub is resolved lazily, and mInflaterView inflates it exactly once on the first access
     * to any child view below.
     */
    private val mViewStub: ViewStub by lazy { iActivity.findViewById(ViewIds.viewstub_family_layer_layout) }
    private val mInflaterView: View by lazy { mViewStub.inflate() }
    private val mTouristView: View by lazy { mInflaterView.findViewById(ViewIds.family_layer_tourist) }
    private val mJoinApplyView: View by lazy { mInflaterView.findViewById(ViewIds.family_layer_join_apply) }
    private val mTopMessageView: View by lazy { mInflaterView.findViewById(ViewIds.family_layer_top_tips_layout) }
    private val mAitMessageView: TextView by lazy { mInflaterView.findViewById(ViewIds.family_layer_ait_tips) }
    private val mBoxView: View by lazy { mInflaterView.findViewById(ViewIds.family_layer_box_layout) }
    private val mGoldBoxView: View by lazy { mInflaterView.findViewById(ViewIds.family_layer_gold_box_layout) }
    private val mGoldBoxTextView: TextView by lazy { mInflaterView.findViewById(ViewIds.family_layer_gold_box_layout_text) }
    private val mVoiceRoomView: View by lazy { mInflaterView.findViewById(ViewIds.family_layer_voice_room_layout) }
    private val mSignInView: View by lazy { mInflaterView.findViewById(ViewIds.family_layer_signin_layout) }
    private val mVoiceRoomTextView: TextView by lazy { mInflaterView.findViewById(ViewIds.family_layer_voice_room_text) }
    private val mVoiceRoomAnimView: LiveAnimView by lazy { mInflaterView.findViewById(ViewIds.family_layer_voice_room_anim) }
    private val mBoxNumView: TextView by lazy { mInflaterView.findViewById(ViewIds.family_layer_box_num) }
    private val mBoxSvgaView: SVGAImageView by lazy { mInflaterView.findViewById(ViewIds.family_layer_box_img) }
    /**
     * At most one countdown is kept; showBoxMessage cancels the old timer before creating a new
     * one, so only the latest box drives the label.
     */
    private var countDownTimer: CountDownTimer? = null
    private val mBoxTimeView: TextView by lazy { mInflaterView.findViewById(ViewIds.family_layer_box_cut_time) }
    /**
     * Scoped to the activity, so this view model instance is shared with anything else that asks
     * the same activity for it.
     */
    private val viewModel: FamilyDetailViewModel by lazy {
        ViewModelProvider(iActivity).get(FamilyDetailViewModel::class.java)
    }

    /**
     * Parks the view one screen width to the right, fills in its avatar, name, noble badge and
     * text, then starts the slide-in 50 ms later; topMessageShowing stays true until that slide-in
     * ends.
     */
    private fun showTopMessage(
        appface: String,
        nickName: String,
        level: Int,
        msg: String
    ) {
        topMessageShowing = true
        mTopMessageView.translationX = ScreenUtils.pixelWidth
        val appfaceView = mTopMessageView.findViewById<ImageView>(ViewIds.family_top_tips_appface)
        val nameView = mTopMessageView.findViewById<TextView>(ViewIds.family_top_tips_name)
        val contentView = mTopMessageView.findViewById<TextView>(ViewIds.family_top_tips_content)
        val nobleIcon = mTopMessageView.findViewById<ImageView>(ViewIds.family_top_tips_noble)
        // A level of 0 means no noble badge, so the icon is hidden rather than left showing an
        // earlier message's medal.
        if (level != 0) {
            nobleIcon.setImageResource(NobleHelper.getNobleMedalIcon(level))
            setVisible(nobleIcon)
        } else {
            setGone(nobleIcon)
        }
        GlideImageLoader.loadImageWithoutPlaceholder(appfaceView, appface)
        nameView.text = nickName
        contentView.text = msg
        setVisible(mTopMessageView)
        mTopMessageView.postDelayed({
            slideTopMessageIn(this)
        }, 50L)
    }

    /**
     * Animates translationX from screen width to 0 over animDuration; at the end it marks the
     * message fully in, which enqueueTopMessage reads to decide whether it must slide it out
     * first.
     */
    private fun slideTopMessageIn(s: FamilyLayerPanel) {
        val objectAnimator = ObjectAnimator.ofFloat(
            s.mTopMessageView,
            "translationX",
            ScreenUtils.pixelWidth, 0f
        )
        objectAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                s.topMessageShowing = false
                s.topMessageReady = true
            }
        })
        objectAnimator.duration = s.animDuration
        objectAnimator.start()
    }

    /**
     * Marks the message as no longer fully shown and as leaving, then posts the exit animation to
     * the view's queue.
     */
    private fun startTopMessageSlideOut() {
        topMessageReady = false
        touristActive = true
        mTopMessageView.post {
            slideTopMessageOut(this)
        }
    }

    /**
     * Always animates from 0 to minus the screen width, off the left edge; when it ends it clears
     * the leaving flag and sets the view to gone.
     */
    private fun slideTopMessageOut(s: FamilyLayerPanel) {
        val objectAnimator = ObjectAnimator.ofFloat(
            s.mTopMessageView,
            "translationX",
            0f,
            -ScreenUtils.pixelWidth
        )
        objectAnimator.duration = s.animDuration
        objectAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                s.touristActive = false
                setGone(s.mTopMessageView)
            }
        })
        objectAnimator.start()
    }

    /**
     * Builds a new parser and decodes an asset on every call, picking the open or hidden
     * animation; the open case also posts FamilyBoxOpeningEvent first, and decode errors are
     * ignored, leaving the view as it was.
     */
    private fun showBoxSvga(open: Boolean) {
        val parser = SVGAParser(iActivity)
        val callback = object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                mBoxSvgaView.setVideoItem(videoItem)
                mBoxSvgaView.startAnimation()
            }

            override fun onError() {}
        }
        if (open) {
            EventBus.getDefault().post(FamilyBoxOpeningEvent())
            parser.decodeFromAssets("family_box_open.svga", callback)
        } else {
            parser.decodeFromAssets("family_box_hide.svga", callback)
        }
    }

    /**
     * Ensures the SVGA view is set up only once, however many box updates arrive.
     */
    private var callbackBound = false
    /**
     * Shows one box: a tap while the panel state is -1 only toasts, and any other state tries to
     * snatch this box's chest_id. starttime is in seconds until the box opens; 0 shows the grab
     * label and open animation at once.
     */
    private fun showBoxMessage(boxMessage: FamilyBoxMessage) {
        bindBoxSvgaCallback()
        setVisible(mBoxView)
        mBoxView.setOnClickListener(DotOnclickListener.getDotOnclickListener { v: View ->
            if (iHostAction.getPanelState() == -1) {
                ChatUtils.showToast("需加入家族才能领取哦，快去申请加入吧~")
            } else {
                snatchChest(boxMessage.chest_id.toString())
            }
        })
        val create_time = boxMessage.starttime
        countDownTimer?.cancel()
        countDownTimer = null
        if (create_time == 0) {
            mBoxTimeView.text = "抢宝箱"
            showBoxSvga(true)
        } else {
            showBoxSvga(false)
            // Example: starttime 90 gives a 90000 ms timer that ticks each second with the
            // formatted remaining time, then switches the label and plays the open animation in
            // onFinish.
            countDownTimer = object : CountDownTimer(create_time * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    mBoxTimeView.text = TimeUtil.formatTime(millisUntilFinished).toString()
                }

                override fun onFinish() {
                    mBoxTimeView.text = "抢宝箱"
                    showBoxSvga(true)
                }
            }
            // Shows the full remaining time right away instead of leaving the previous text until
            // the first tick.
            mBoxTimeView.text = TimeUtil.formatTime(create_time * 1000L).toString()
            countDownTimer?.start()
        }
    }

    /**
     * setClearsAfterStop(true) clears the last frame when the animation stops; the callback's
     * handlers are empty.
     */
    private fun bindBoxSvgaCallback() {
        if (callbackBound) {
            return
        }
        mBoxSvgaView.setClearsAfterStop(true)
        mBoxSvgaView.setCallback(object : SVGACallback {
            override fun onRepeat() {}

            override fun onStep(i: Int, v: Double) {}
            override fun onFinished() {}
        })
        callbackBound = true
    }

    /**
     * Locks the input to this uuid with the flag set to true, then hides the @ tip.
     */
    private fun onAitClick(uuid: String,v: View) {
        iHostAction.setInputLocked(uuid, true)
        setGone(mAitMessageView)
    }

    /**
     * Throttle drops repeated taps; the dialog gets the input text and whether the panel state
     * equals 10, and its callback reruns loadFamilyData.
     */
    private fun onGoldBoxClick(v: View) {
        if (Throttle.isThrottled()) return
        GoldBoxDialog(
            iActivity,
            iHostAction.getInputText(),
            iHostAction.getPanelState() == 10
        ) { loadFamilyData() }.show()
    }

    /**
     * Hides the entry before opening the join-apply list for the current input text.
     */
    private fun onJoinApplyClick(v: View) {
        setGone(mJoinApplyView)
        CoreServices.getCoreService().getFamilyService().openJoinApplyList(iHostAction.getInputText())
    }

    /**
     * The entry is hidden as soon as the request starts, whatever the result.
     */
    private fun onSignInClick(v: View) {

        familyTaskSign()
        setGone(mSignInView)
    }

    /**
     * 执行家族群签到。
     */
    private fun familyTaskSign() {
        // Runs on the IO dispatcher in GlobalScope, so it is not tied to this panel's lifecycle;
        // the result is shown as a toast, with data on success and the error text on failure.
        GlobalScope.launch(Dispatchers.IO) {
            executeWithBuvIdTest(
                ApiClient.getInstance().redBagParamsMap,
                request = { api, map -> api.create(RoomApi::class.java).signGroupTask(map) },
                onSuccess = { ChatUtils.showToast(it.data) },
                onError = { error -> ChatUtils.showToast(error.mes) }
            )
        }
    }



    /**
     * Schedules one top message. If the current message is still sliding in, its exit starts after
     * animDuration and the new one waits 3000 ms; if a message is fully in, it leaves now and the
     * wait is 1600 ms; if one is already leaving, the wait is 1500 ms; otherwise it is 0.
     */
    private fun enqueueTopMessage(
        uid: String,
        appface: String,
        nickName: String,
        level: Int,
        msg: String,
        startTime: Long,
        targetUid: String?
    ) {
        if (hidden) return
        // The click listener on the shared view is replaced immediately, so a tap while the
        // previous message slides out already uses this message's targetUid.
        setVisible(mTopMessageView)
        mTopMessageView.setOnClickListener(DotOnclickListener.getDotOnclickListener { v: View ->
            if (targetUid != null) {
                iHostAction.setInputLocked(targetUid, false)
            }
        })
        var postTime = 0L
        // Drops the previous message's scheduled exit so it cannot slide out the message shown
        // next.
        pendingSlideOut?.let { handler.removeCallbacks(it) }
        pendingSlideOut = null
        if (topMessageShowing) {
            postTime = animDuration + animDuration
            handler.postDelayed({
                startTopMessageSlideOut()
            }, animDuration)
        } else if (!topMessageReady) {
            if (touristActive) {
                postTime = animDuration
            }
        } else {
            postTime = animDuration + 100
            startTopMessageSlideOut()
        }
        handler.postDelayed({
            // The remaining time is recomputed after the wait, so a message whose startTime has
            // come within 1500 ms is skipped. Example: startTime 10 s ahead on an idle view shows
            // it at once and starts its exit 10000 ms later.
            val delayMills = startTime - System.currentTimeMillis()
            if (delayMills >= animDuration) {
                showTopMessage(appface, nickName, level, msg)
                val slideOut = Runnable {
                    pendingSlideOut = null
                    startTopMessageSlideOut()
                }
                pendingSlideOut = slideOut
                handler.postDelayed(slideOut, delayMills)
            }
        }, postTime)
    }

    private fun onVoiceRoomClick(roomId: String,v: View) {
        CoreServices.getCoreService().getRoomService().enterVoiceRoom(roomId)
    }

    /**
     * Registers the two LiveData observers only once, since a second registration would open every
     * dialog twice, then asks the view model to check the application for the current input text.
     */
    private fun loadFamilyData() {
        if (!applyObserved) {
            applyObserved = true
            viewModel.applyMessage.observe(iActivity) { tips ->
                showTipsDialog(this, tips)
            }
            viewModel.applyGid.observe(iActivity) { reason ->
                showApplyDialog(this, reason)
            }
        }
        viewModel.checkApply(iHostAction.getInputText())
    }

    /**
     * On confirm, sends the entered reason with the input text to applyToGroup and reports an
     * apply event that includes the user's gender.
     */
    private fun showApplyDialog(s: FamilyLayerPanel,reason: String) {
        EditDialog(s.iActivity, "申请加入", "请输入你的申请理由") { content: String ->
            viewModel.applyToGroup(content, s.iHostAction.getInputText())
            FamilyEvents.reportFamilyApply(
                AppConfig.getInstance().getGender().toString(),
                "家族群聊", s.iHostAction.getInputText()
            )
        }.show()
    }

    private fun showTipsDialog(s: FamilyLayerPanel,tips: String) {
        TipsDialog(s.iActivity, "提示", tips).show()
    }

    /**
     * Posts a signed request with the auth params plus chest_id. Result -99 or -77 toasts and
     * hides the input panel, -88 only toasts, 1 is success, and any other code shows the server's
     * msg.
     */
    private fun snatchChest(chest_id: String) {
        val params = ChatUtils.getAuthParams()
        params["chest_id"] = chest_id
        SignedApi.post(
            ServerUrls.getApiUrl("/group/chest/snatchChest"), params,
            object : JsonHttpResponseHandler(FamilyBoxDetailHttpResponse::class.java) {
                override fun onSuccess(httpResponse: HttpBaseResponse) {
                    when (httpResponse.result) {
                        -99 -> {
                            ChatUtils.showToast("宝箱已经过期了")
                            iHostAction.hideInputPanel()
                        }

                        -88 -> ChatUtils.showToast("宝箱还没开始")
                        -77 -> {
                            ChatUtils.showToast("手慢了，宝箱已被领完了")
                            iHostAction.hideInputPanel()
                        }

                        1 -> {
                            // The cast holds because the handler is built with
                            // FamilyBoxDetailHttpResponse.
                            val msg = (httpResponse as FamilyBoxDetailHttpResponse).data
                            if (msg != null) {
                                // Packs the prize into a GiftPanelState with limit 1, gift id in
                                // count, file md5 in description, file URL in subtitle and effect
                                // in level, then shows the result dialog with its picture.
                                iHostAction.onGiftSelected(
                                    GiftPanelState().apply {
                                        limit = 1
                                        selected = false
                                        count = msg.giftid
                                        description = msg.file_md5
                                        subtitle = msg.file_url
                                        level = msg.new_effect
                                        gifts = null
                                    }
                                )
                                BoxResultDialog(
                                    iActivity, msg.pic)
                                    .show()
                            }

                            // Runs on success even when data is null.
                            iHostAction.hideInputPanel()
                        }

                        else -> ChatUtils.showToast(httpResponse.msg)
                    }
                }
            })
    }


    /**
     * Only stores the flag; views already shown stay as they are until later calls read it.
     */
    fun setHiddenFlag(hidden: Boolean) {
        this.hidden = hidden
    }

    fun hideTouristView() {
        setGone(mTouristView)
    }

    fun showAitTip(uuid: String) {
        setVisible(mAitMessageView)
        mAitMessageView.setOnClickListener(DotOnclickListener.getDotOnclickListener { view ->
            onAitClick(uuid,view)
        })
    }

    /**
     * A null or empty list stops the animation and hides the box. Only the first box is displayed;
     * with 3 boxes the badge reads 3 and the first box's countdown runs.
     */
    fun showBoxes(boxes: List<FamilyBoxMessage>?) {
        if (boxes.isNullOrEmpty()) {
            mBoxSvgaView.stopAnimation()
            setGone(mBoxView)
            return
        }
        if (boxes.size > 1) {
            mBoxNumView.text = "" + boxes.size
            setVisible(mBoxNumView)
        } else {
            setGone(mBoxNumView)
        }
        showBoxMessage(boxes[0])
    }

    /**
     * Type 2 hides the entry. Type 0 shows the coin amount, for example 500 gives the split text
     * with 500 on its second line, and any other type shows the come-back-tomorrow text.
     */
    fun showGoldBox(type: Int, gold_coin: Int) {
        if (type == 2) {
            setGone(mGoldBoxView)
            return
        }
        setVisible(mGoldBoxView)
        if (type == 0) {
            mGoldBoxTextView.text = "可瓜分" + "\n" + gold_coin + "金币"
        } else {
            mGoldBoxTextView.text = "明日再来"
        }
        mGoldBoxView.setOnClickListener(DotOnclickListener.getDotOnclickListener { v: View ->
            onGoldBoxClick(v)
        })
    }

    /**
     * Shown only when not hidden and the panel state is at least 8.
     */
    fun showJoinApply() {
        if (hidden) {
            return
        }
        if (iHostAction.getPanelState() < 8) {
            return
        }
        setVisible(mJoinApplyView)
        mJoinApplyView.setOnClickListener(DotOnclickListener.getDotOnclickListener { v: View ->
            onJoinApplyClick(v)
        })
    }

    fun showSignIn(show: Boolean) {
        if (show) {
            setVisible(mSignInView)
            mSignInView.setOnClickListener(DotOnclickListener.getDotOnclickListener { v: View ->
                onSignInClick(v)
            })
        } else {
            setGone(mSignInView)
        }
    }

    /**
     * time is in seconds and becomes ms here. Only messages more than 3000 ms ahead are enqueued,
     * so a later wait of up to 3000 ms still tends to leave the 1500 ms that enqueueTopMessage
     * requires.
     */
    fun showTopTip(
        uid: String,
        appface: String,
        nickName: String,
        msg: String,
        level: Int,
        time: Long,
        targetUid: String?
    ) {
        val startTime = time * 1000
        val delayMills = startTime - System.currentTimeMillis()
        if (delayMills > 3000L) {
            enqueueTopMessage(uid, appface, nickName, level, msg, startTime, targetUid)
        }
    }

    /**
     * Unlike the other gates, this view appears only when hidden is true; tapping it runs
     * loadFamilyData.
     */
    fun showTouristIfAllowed() {
        if (!hidden) {
            return
        }
        setVisible(mTouristView)
        mTouristView.setOnClickListener(DotOnclickListener.getDotOnclickListener { v: View ->
            onTouristClick(this, v)
        })
    }

    private fun onTouristClick(s: FamilyLayerPanel, v: View) {
        s.loadFamilyData()
    }

    /**
     * Example: online_count 12 gives the label 12 followed by the chatting text; the animation is
     * restarted on every call.
     */
    fun showVoiceRoom(roomId: String, online_count: Int) {
        setVisible(mVoiceRoomView)
        mVoiceRoomView.setOnClickListener(DotOnclickListener.getDotOnclickListener { v: View ->
            onVoiceRoomClick(roomId,v)
        })
        mVoiceRoomTextView.text = "$online_count" + "人嗨聊中"
        mVoiceRoomAnimView.startAnimation()
    }

    /**
     * Stops the box animation, cancels the countdown and removes every pending Handler task, so no
     * queued top-message show or exit runs afterwards.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        mBoxSvgaView.stopAnimation()
        countDownTimer?.cancel()
        countDownTimer = null
        handler.removeCallbacksAndMessages(null)
    }
}
