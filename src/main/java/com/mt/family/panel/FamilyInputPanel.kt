/*
 * Runs the bottom input bar of a family group chat. It wires the toolbar icons, text entry with
 * @-mentions, hold-to-talk voice recording, sticker sending, and a content area below the input.
 * That area shows either an emoji keyboard or an actions pager, and its height tracks the soft
 * keyboard. Every view is looked up in the activity at construction, so the layout must already be
 * set. The host ChatInputListener supplies the session id and type and receives each outgoing
 * message. The flags moreShowing and inputPanelOpen are kept in step by setMoreVisible, the
 * open/show methods and the KeyboardWatcher callbacks, while onDestroy cancels the animators and
 * clears the cache.
 */
package com.mt.family.panel

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.airbnb.lottie.LottieAnimationView
import com.valnezo.sdk.model.DTImage
import com.valnezo.store.ValnezoStore
import com.valnezo.store.visible.messaging.DTStoreSendMessageListener
import com.valnezo.store.visible.messaging.DTStoreSticker
import com.valnezo.store.widget.DTStoreEditView
import com.valnezo.store.widget.DTStoreKeyboard
import com.beltetix.quyouchat.bean.FamilyChatText
import com.beltetix.quyouchat.bean.FamilyUser
import com.beltetix.quyouchat.bean.TextLinkRule
import com.beltetix.quyouchat.attachment.FamilyChatPacket
import com.beltetix.quyouchat.attachment.IntResultPacket
import com.beltetix.quyouchat.attachment.IntStatusPacket
import com.beltetix.quyouchat.gift.dialog.GiftMessageDialog
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.media.MediaPickHelper
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setVisible
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.KeyboardWatcher
import com.mt.core.service.ServiceManager
import com.mt.family.R
import chat.input.ChatInputListener
import app.family.dialog.FamilyBoxDialog
import app.family.dialog.FamilyGiftMultiExt
import app.family.dialog.FamilyGiftSingleExt
import com.mt.family.dialog.FamilyRedBagDialog
import app.family.dialog.GiftActionListener
import com.mt.family.util.TextRuleUtils
import app.mention.MentionListener
import app.mention.MentionTag
import app.mention.MentionWatcher
import com.mt.family.view.action.BaseFamilyAction
import com.mt.family.view.action.CameraAction
import com.mt.family.view.action.DiceAction
import com.mt.family.view.action.FamilyActionsPagerBinder
import com.mt.family.view.action.ImageMessageAction
import com.mt.family.view.action.RockPaperScissorsAction
import com.mt.family.view.action.VoiceRoomAction
import com.netease.nim.uikit.business.session.helper.MessageContentHelper
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper
import com.netease.nim.uikit.common.util.string.StringUtil
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nim.uikit.support.permission.AndPermissionCheck
import com.netease.nimlib.sdk.media.record.AudioRecorder
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback
import com.netease.nimlib.sdk.media.record.RecordType
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.tendcloud.dot.DotOnclickListener
import java.io.File
import kotlin.random.Random

/**
 * 家族群聊输入面板
 * 包含：内容布局（更多面板/表情面板）、发送按钮、消息工具栏、输入框、语音录制
 */
class FamilyInputPanel(
    val activity: Activity,
    val host: ChatInputListener
) : LifecycleObserver, View.OnClickListener, IAudioRecordCallback {

    // ==================== View 引用 ====================

    private val extLayout: LinearLayout = activity.findViewById(R.id.family_message_ext_layout)
    /**
     * Hosts the cached content pages; its height is set to panelHeight at setup and resized to
     * each reported keyboard height.
     */
    val contentLayout: FrameLayout = activity.findViewById(R.id.family_message_content_layout)
    val inputTypeView: ImageView = activity.findViewById(R.id.family_message_input_type)
    private val expressionView: ImageView = activity.findViewById(R.id.family_message_expression)
    private val inputLayout: View = activity.findViewById(R.id.family_message_input_layout)
    /**
     * Also registered with the sticker store in initValnezoStore, so sticker search and sending
     * act on this field.
     */
    val inputView: DTStoreEditView = activity.findViewById(R.id.family_message_input)
    private val topView: ImageView = activity.findViewById(R.id.family_message_top)
    /**
     * Press-and-hold record button, shown in place of inputView while voice mode is on.
     */
    val voiceRecordView: TextView = activity.findViewById(R.id.family_message_voice_record)
    private val sendView: TextView = activity.findViewById(R.id.family_message_send)
    val newMessageTipsView: View = activity.findViewById(R.id.family_message_tips_new)
    /**
     * Recording overlay, shown with the frame animation while a touch recording runs and hidden
     * again by resetRecordView.
     */
    private val playAudioView: View = activity.findViewById(R.id.family_chat_play_audio)
    private val recordAudioAnimView: ImageView = activity.findViewById(R.id.family_record_audio_anim_view)
    private val timerTipContainer: View = activity.findViewById(R.id.family_timer_tip_container)
    private val timerTipView: TextView = activity.findViewById(R.id.family_timer_tip)
    /**
     * Its LinearLayout end margin is what the two send animators move, between -64dp (off the
     * edge) and 0.
     */
    val sendLayout: View = activity.findViewById(R.id.family_message_send_layout)

    // ==================== 内容 Tab 相关 ====================

    var panelHeight = DimenUtils.dpToPx(240f)
    /**
     * Keyed by tag ("emoji", "more" or anything else for a blank page); each page is created and
     * added to contentLayout at most once.
     */
    private val contentViews = mutableMapOf<String, View>()
    /**
     * Built on first use by onActivityResult; building it also rewrites pictureItemIndex and
     * fileItemIndex to match whether the voice-room item is present.
     */
    private val memberItems: List<BaseFamilyAction> by lazy { createMoreItems() }

    // ==================== 礼物面板 ====================

    private val giftPanel: FamilyGiftMultiExt by lazy { FamilyGiftMultiExt(activity, host, giftListener) }
    /**
     * Single-recipient panel; its target uid is set by sendGiftToUser before it loads.
     */
    private val propsPanel: FamilyGiftSingleExt by lazy { FamilyGiftSingleExt(activity, host, propsListener) }

    /**
     * Assigned in initToolbar; setMoreVisible reads it, so initToolbar must run before any
     * keyboard callback or panel toggle.
     */
    private lateinit var moreImageView: ImageView

    // ==================== 录音相关 ====================

    private var audioRecorder: AudioRecorder? = null
    /**
     * True from ACTION_DOWN until the first move, up or cancel; startRecording only shows the
     * recording UI while it is still set.
     */
    private var touchRecording = false
    private var recordAnimation: AnimationDrawable? = null
    /**
     * Last cancel state drawn on screen, so setRecordCancelled redraws only when the finger
     * crosses the boundary.
     */
    private var recordCancelled = false

    // ==================== 发送控制 ====================

    private var sendThrottled = false
    /**
     * Used with sendThrottled by shouldThrottleSend to block a second sticker within 5000 ms.
     */
    private var lastSendTime: Long = 0

    // ==================== At 选人 ====================

    private lateinit var aitManager: MentionWatcher

    // ==================== 状态标记 ====================

    private var topEnabled = false
    /**
     * True means the next tap on inputTypeView asks for permissions and enters voice mode; leaving
     * voice mode sets it back, so every entry re-checks.
     */
    private var needPermissionCheck = true
    /**
     * Read by setupToolbarItems, so set it before that call to pick the picture or task toolbar
     * variant.
     */
    private var picMode = false
    /**
     * Mirrors whether contentLayout is visible; setMoreVisible only acts on real transitions of
     * this flag.
     */
    private var moreShowing = false
    private var keyboardVisible = false
    /**
     * Set only when the user explicitly opens the emoji or more page, which keeps the area open
     * when the keyboard hides; cleared when the area closes.
     */
    private var inputPanelOpen = false
    private var sendViewHidden = true
    /**
     * Positions of ImageMessageAction and CameraAction in the list from createMoreItems: 1 and 4
     * with the voice-room item first, 0 and 3 without it.
     */
    private var pictureItemIndex = 1
    private var fileItemIndex = 4

    // ==================== 动画 ====================

    private val sendViewShowAnimation: ValueAnimator by lazy {
        // Negative end margin pushes the send button past the layout edge. For example, at 3x
        // density the value runs from -192 px to 0 over 200 ms, sliding it into view.
        ValueAnimator.ofInt(-DimenUtils.dpToPx(64f), 0).apply {
            duration = 200
            addUpdateListener { animation ->
                val params = sendLayout.layoutParams as LinearLayout.LayoutParams
                params.marginEnd = animation.animatedValue as Int
                sendLayout.layoutParams = params
            }
        }
    }

    /**
     * Reverse slide, from 0 to -64dp, used when the input no longer has sendable text.
     */
    private val sendViewHideAnimation: ValueAnimator by lazy {
        ValueAnimator.ofInt(0, -DimenUtils.dpToPx(64f)).apply {
            duration = 200
            addUpdateListener { animation ->
                val params = sendLayout.layoutParams as LinearLayout.LayoutParams
                params.marginEnd = animation.animatedValue as Int
                sendLayout.layoutParams = params
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        sendViewHidden = true
                    }
                })
            }
        }
    }

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that built the
     * panel; onDestroy drops all of its pending messages.
     */
    private val handler = Handler()

    // ==================== 礼物监听器 ====================

    private val giftListener: GiftActionListener = object : GiftActionListener {
        // Recipients come from the multi-select gift panel. A blank joined uid string shows a
        // toast and sends nothing, and a null giftId throws at the non-null assertion.
        override fun sendGift(giftId: String?, num: Int, price: Int, name: String?, sendType: Int) {
            val uid = giftPanel.joinUids()
            if (uid.isNullOrBlank()) {
                ChatUtils.showToast("请选择送礼对象")
                return
            }
            host.sendFamilyInvite(giftPanel.joinUids(), giftId!!, num, sendType)
        }

        override fun sendAVChatVideo() {
            ChatUtils.showToast("无法使用视频券")
        }

        // Both arguments are asserted non-null, so a null prop id or name throws here.
        override fun userProps(propId: String?, name: String?) {
            host.userProps(propId!!, name!!)
        }
    }

    private val propsListener: GiftActionListener = object : GiftActionListener {
        // Sends to the uid last set via sendGiftToUser, with no blank-recipient check.
        override fun sendGift(giftId: String?, num: Int, price: Int, name: String?, sendType: Int) {
            host.sendFamilyInvite(propsPanel.uid, giftId!!, num, sendType)
        }

        override fun sendAVChatVideo() {
            ChatUtils.showToast("无法使用视频券")
        }

        override fun userProps(propId: String?, name: String?) {
            host.userProps(propId!!, name!!)
        }
    }

    // ==================== 初始化块 ====================

    init {
        // All of these route into onClick, which dispatches by view identity.
        expressionView.setOnClickListener(this)
        inputTypeView.setOnClickListener(this)
        topView.setOnClickListener(this)
        // onClick has no branch for inputView; opening the keyboard on touch is handled by the
        // touch listener below.
        inputView.setOnClickListener(this)
        sendView.setOnClickListener(this)

        // Multi-line text class, so the Enter key inserts a newline instead of acting as a send
        // action.
        inputView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE

        // Returning false leaves the touch to the EditText, so cursor placement and focus still
        // work after the keyboard request.
        inputView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                showKeyboard()
            }
            false
        }

        // aitManager is assigned by initAitManager later in init; this watcher only fires on later
        // edits, by which time it is set.
        inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                aitManager.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                aitManager.onTextChanged(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable?) {
                // The send button state is updated before the mention watcher's afterTextChanged
                // runs.
                updateSendButtonState(inputView)
                aitManager.afterTextChanged(s)
            }
        })

        // Down builds the recorder once and starts recording. Move toggles the cancel look
        // depending on where the finger is, and up or cancel finishes the recording, discarding it
        // if the finger ended outside. Returning false keeps default touch handling.
        voiceRecordView.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchRecording = true
                    initAudioRecorder()
                    startRecording()
                }
                MotionEvent.ACTION_MOVE -> {
                    touchRecording = false
                    setRecordCancelled(isTouchOutside(view, event))
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    touchRecording = false
                    stopRecording(isTouchOutside(view, event))
                }
            }
            false
        }

        // Tapping the new-message tip asks the host to show its emoji panel and then hides the
        // tip.
        newMessageTipsView.setOnClickListener {
            host.showEmojiPanel()
            newMessageTipsView.setGone()
        }

        // Order matters: initToolbar sets moreImageView before setupKeyboardListener registers
        // callbacks that call setMoreVisible.
        initAitManager()
        initValnezoStore()
        initToolbar()
        setupKeyboardListener()
    }

    // ==================== 公开方法 ====================

    /** 按请求码把返回结果分发给对应的更多面板项 */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results and results without data are ignored for every request code.
        if (resultCode != Activity.RESULT_OK || data == null) return

        // 188 goes to the image item and 2001/2002 to the camera item, using the indexes from the
        // lazily built memberItems.
        if (requestCode == 188) {
            memberItems[pictureItemIndex].onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 2001 || requestCode == 2002) {
            memberItems[fileItemIndex].onActivityResult(requestCode, resultCode, data)
        }
    }

    fun getAitMembers(): List<MentionTag> = aitManager.mentions

    /** 内容面板（更多/表情面板）是否处于打开状态 */
    fun isContentShown(): Boolean = inputPanelOpen

    fun setPicMode(picMode: Boolean) {
        this.picMode = picMode
    }

    /**
     * 内容面板可见时将其关闭。
     * @return true 表示面板被关闭了
     */
    fun closeMorePanelIfShown(): Boolean {
        // Lets a back-press handler consume the event only when the content area was actually
        // open.
        if (moreShowing) {
            setMoreVisible(false)
            return true
        }
        return false
    }

    /**
     * Random.nextInt(3) yields 0..2, so the packet result is 1, 2 or 3.
     */
    private fun sendFamilyCardMessage() {
        val fakeCardId = Random.nextInt(3) + 1
        val message = MessageBuilder.createCustomMessage(
            host.getSessionId(),
            host.getSessionType(),
            IntStatusPacket().apply { result = fakeCardId }
        )
        host.resendMessage(message)
    }

    private fun sendFamilyCustomMessage() {
        // Random.nextInt(6) yields 0..5, so the result is 1..6.
        val fakeCardId = Random.nextInt(6) + 1
        val message = MessageBuilder.createCustomMessage(
            host.getSessionId(),
            host.getSessionType(),
            IntResultPacket().apply { result = fakeCardId }
        )
        host.resendMessage(message)
    }

    /**
     * Closes the content area before the dialog so both do not stay open at once; the dialog
     * receives the host's input text view.
     */
    private fun showFamilyBoxDialog() {
        setMoreVisible(false)
        FamilyBoxDialog(activity, host.getInputText()) { }.show()
    }

    private fun showRedBagDialog() {
        setMoreVisible(false)
        // The red-bag dialog also receives the host's input text view.
        FamilyRedBagDialog(activity, host.getInputText()).show()
    }

    private fun openGroupTask() {
        val url = ServerUrls.getApiUrl(
            "/event/jump/grouptask"
        )
        // Opens the group task page in a web view at the server path built by ServerUrls.
        LinkRouter.openNewWebView(activity, url)
    }

    private fun openPictureChooser() {
        // Asks the picker for a single image.
        MediaPickHelper.pickImages(activity, 1, null)
    }

    private fun openGroupChatStats() {
        ServiceManager.getInstance().getRoomService().open(true, "家族群聊")
    }

    /**
     * inputPanelOpen is set before setMoreVisible so the keyboard-hide callback does not close the
     * area. hideKeyboard clears focus, so requestFocus restores it; updateSendButtonState needs
     * focus to show the send button.
     */
    private fun showEmojiPanel() {
        inputPanelOpen = true
        setMoreVisible(true)
        hideKeyboard()
        switchContentView("emoji")
        inputView.requestFocus()
    }

    private fun showGiftPanel() {
        giftPanel.show()
    }

    fun sendGiftToUser(uid: String) {
        propsPanel.setUidAndLoad(uid)
    }

    fun showGiftMessageDialog(uid: String, url: String, info: String, tip: String?) {
        GiftMessageDialog(activity, url, info, tip) { sendGiftToUser(uid) }.show()
    }

    fun setGroupMembers(members: List<FamilyUser>) {
        giftPanel.showUsers(members)
    }

    /**
     * Inserts at index 3 in extLayout: after the box, red-bag and gift icons from initToolbar and
     * before the more icon. Each call adds another icon. Without picMode, a 50dp left padding
     * leaves room for topView, which becomes visible.
     */
    fun setupToolbarItems() {
        if (!picMode) {
            inputView.setPadding(DimenUtils.dpToPx(50f), 0, 0, 0)
            topView.setVisible()
            extLayout.addView(
                ImageView(activity).apply {
                    setImageResource(R.drawable.icon_family_message_task)
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    setOnClickListener(DotOnclickListener.getDotOnclickListener { openGroupTask() })
                },
                3,
                createToolbarItemParams()
            )
        } else {
            inputView.setPadding(DimenUtils.dpToPx(7f), 0, 0, 0)
            topView.setGone()
            val pictureView = ImageView(activity).apply {
                setImageResource(R.drawable.icon_family_message_pic)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setOnClickListener(DotOnclickListener.getDotOnclickListener { openPictureChooser() })
            }
            extLayout.addView(pictureView, 3, createToolbarItemParams())
        }
    }

    /**
     * Keeps the screen on for the recording and clears any earlier cancel state. If the finger
     * already lifted, recording still starts but no UI is shown.
     */
    private fun startRecording() {
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        recordCancelled = false
        audioRecorder?.startRecord()
        if (!touchRecording) return
        updateRecordingState(false)
        startRecordAnimation()
    }

    /**
     * Clears keep-screen-on and lets the recorder finish or discard based on cancelled before the
     * overlay is reset.
     */
    private fun stopRecording(cancelled: Boolean) {
        activity.window.setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        audioRecorder?.completeRecord(cancelled)
        resetRecordView()
    }

    private fun onMoreIconClick() {
        openMoreContent()
        // Runs after openMoreContent, whose setMoreVisible call resets the icon to unchecked, so
        // the checked image sticks.
        moreImageView.setImageResource(R.drawable.icon_family_message_more_checked)
    }

    fun closeMorePanel() {
        setMoreVisible(false)
    }

    fun hideNewMessageTips() {
        newMessageTipsView.setGone()
    }

    fun showNewMessageTips() {
        newMessageTipsView.setVisible()
    }

    /**
     * Clearing sendThrottled lets the next sticker through at once. setText triggers the watcher,
     * so the send button slides away.
     */
    fun resetInput() {
        sendThrottled = false
        inputView.setText("")
    }

    /** 更新礼物面板的经验进度 */
    fun updateProgress(curExp: Int, levelExp: Int) {
        // Only panels currently showing receive the experience values.
        if (propsPanel.isShowing) propsPanel.setGiftPosition(curExp, levelExp)
        if (giftPanel.isShowing) giftPanel.setGiftPosition(curExp, levelExp)
    }

    /**
     * The minute and second values are stored in each showing panel's gold and silver fields.
     */
    fun updateCountdownInternal(minute: Long, second: Long) {
        if (propsPanel.isShowing) {
            propsPanel.gold = minute
            propsPanel.silver = second
        }
        if (giftPanel.isShowing) {
            giftPanel.gold = minute
            giftPanel.silver = second
        }
    }

    // ==================== 生命周期 ====================

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Cancels the animators and the mention watcher, drops pending handler messages and clears
        // the page cache; the views stay attached to contentLayout.
        sendViewHideAnimation.cancel()
        sendViewShowAnimation.cancel()
        aitManager.reset()
        handler.removeCallbacksAndMessages(null)
        contentViews.clear()
    }

    // ==================== 工具方法 ====================

    private fun createFullWidthParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }

    private fun createToolbarItemParams(): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(DimenUtils.dpToPx(28f), LinearLayout.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
            weight = 1f
        }
    }

    /** 手指移出按钮左右两侧或高出按钮顶部 40px 视为取消录音 */
    private fun isTouchOutside(view: View, event: MotionEvent): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return event.rawX < location[0] || event.rawX > location[0] + view.width || event.rawY < location[1] - 40
    }

    private fun initAudioRecorder() {
        if (audioRecorder == null) {
            // Created on the first press and reused for later recordings.
            audioRecorder = AudioRecorder(activity, RecordType.AAC, 120, this)
        }
    }

    private fun startRecordAnimation() {
        playAudioView.visibility = View.VISIBLE
        recordAudioAnimView.setBackgroundResource(R.drawable.anim_record_audio)
        // The background just set is an animation-list, so this cast yields the frame animation to
        // start.
        recordAnimation = recordAudioAnimView.background as AnimationDrawable
        recordAnimation?.start()
    }

    private fun resetRecordView() {
        playAudioView.visibility = View.GONE
        // Stops the frame animation only if it is running; the background is swapped first.
        recordAudioAnimView.setBackgroundResource(R.drawable.im_record_cancel)
        if (recordAnimation != null && recordAnimation!!.isRunning) {
            recordAnimation?.stop()
        }
    }

    /**
     * Adds the box, red-bag, gift and more icons in that order. Each has weight 1, so they share
     * the toolbar width evenly.
     */
    private fun initToolbar() {
        extLayout.addView(
            ImageView(activity).apply {
                setImageResource(R.drawable.icon_family_message_box)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setOnClickListener(DotOnclickListener.getDotOnclickListener { showFamilyBoxDialog() })
            },
            createToolbarItemParams()
        )
        extLayout.addView(
            ImageView(activity).apply {
                setImageResource(R.drawable.icon_family_message_redbag)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setOnClickListener(DotOnclickListener.getDotOnclickListener { showRedBagDialog() })
            },
            createToolbarItemParams()
        )
        val giftView = LottieAnimationView(activity)
        giftView.loop(true)
        giftView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        giftView.setOnClickListener(DotOnclickListener.getDotOnclickListener { showGiftPanel() })
        giftView.setAnimation("lottie/chat/gift.json")
        giftView.playAnimation()
        // The gift animation is 30x36dp, larger than the 28dp icons, and is lifted by a -6dp top
        // margin to stay aligned.
        val giftParams = LinearLayout.LayoutParams(DimenUtils.dpToPx(30f), DimenUtils.dpToPx(36f)).apply {
            topMargin = -DimenUtils.dpToPx(6f)
            gravity = Gravity.CENTER
            weight = 1f
        }
        extLayout.addView(giftView, giftParams)
        moreImageView = ImageView(activity).apply {
            setImageResource(R.drawable.icon_family_message_more)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setOnClickListener(DotOnclickListener.getDotOnclickListener { onMoreIconClick() })
        }
        extLayout.addView(moreImageView, createToolbarItemParams())
    }

    private fun setupKeyboardListener() {
        // Starts at the 240dp default until the first keyboard report gives the real height.
        val lp = contentLayout.layoutParams as ConstraintLayout.LayoutParams
        lp.height = panelHeight
        contentLayout.layoutParams = lp

        KeyboardWatcher.watch(
            activity,
            object : KeyboardWatcher.Listener() {
                override fun onKeyboardHide(keyboardHeight: Int) {
                    // The area adopts each keyboard height, so switching from the keyboard to a
                    // content page keeps the same height. For example, a report of 830 px replaces
                    // a default of 720 px.
                    if (panelHeight != keyboardHeight) {
                        val params = contentLayout.layoutParams as ConstraintLayout.LayoutParams
                        params.height = keyboardHeight
                        contentLayout.layoutParams = params
                        panelHeight = keyboardHeight
                    }
                    // Closes the spacer left by the keyboard unless the user had opened a content
                    // page.
                    if (moreShowing && !isContentShown()) {
                        setMoreVisible(false)
                    }
                    keyboardVisible = false
                }

                override fun onKeyboardShow(keyboardHeight: Int) {
                    if (panelHeight != keyboardHeight) {
                        val params = contentLayout.layoutParams as ConstraintLayout.LayoutParams
                        params.height = keyboardHeight
                        contentLayout.layoutParams = params
                        panelHeight = keyboardHeight
                    }
                    // Showing the keyboard opens the content area too, so the input bar sits at
                    // the same height either way.
                    if (!moreShowing) {
                        setMoreVisible(true)
                    }
                    keyboardVisible = true
                }
            }
        )
    }

    /**
     * Creates and caches the page on first use. It then hides every cached page and shows the
     * requested one, so asking for "more" after "emoji" keeps both views and swaps which is
     * visible.
     */
    private fun switchContentView(tag: String) {
        contentLayout.setVisible()
        var contentView = contentViews[tag]
        if (contentView == null) {
            contentView = if (tag == "emoji") createEmojiView() else if (tag == "more") createMoreView() else createPlaceholderView()
            contentViews[tag] = contentView
            contentLayout.addView(contentView)
        }
        contentViews.keys.forEach { key ->
            contentViews[key]?.setGone()
        }
        contentView.setVisible()
    }

    private fun createEmojiView(): View {
        val keyboardView = DTStoreKeyboard(activity)
        keyboardView.layoutParams = createFullWidthParams()
        // The keyboard view is registered with ValnezoStore when it is first created. Because of
        // the cache, that happens once per tag.
        ValnezoStore.setKeyboard(keyboardView)
        return keyboardView
    }

    private fun createPlaceholderView(): View {
        return View(activity).apply {
            layoutParams = createFullWidthParams()
        }
    }

    /**
     * Binds the pager to a fresh list from createMoreItems, separate from the memberItems
     * instances.
     */
    private fun createMoreView(): View {
        return View.inflate(activity, R.layout.view_family_message_more_layout, null).apply {
            FamilyActionsPagerBinder.bind(this, createMoreItems())
        }
    }

    /**
     * The voice-room item is added first only when the room switch is on, which shifts every later
     * index by one.
     */
    private fun createMoreItems(): List<BaseFamilyAction> {
        return arrayListOf<BaseFamilyAction>().apply {
            if (ServiceManager.getInstance().getSwitchService().isRoomEnabled()) {
                add(VoiceRoomAction(host, activity) { openGroupChatStats() })
                pictureItemIndex = 1
                fileItemIndex = 4
            } else {
                pictureItemIndex = 0
                fileItemIndex = 3
            }
            add(ImageMessageAction(host, activity))
            add(RockPaperScissorsAction(host, activity) { sendFamilyCardMessage() })
            add(DiceAction(host, activity) { sendFamilyCustomMessage() })
            add(CameraAction(host, activity))
        }
    }

    /**
     * Also clears focus, so updateSendButtonState will hide the send button until focus returns.
     */
    private fun hideKeyboard() {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(inputView.windowToken, 0)
        inputView.clearFocus()
    }

    /**
     * Notifies the host after requesting the keyboard so it can react to the panel expanding.
     */
    private fun showKeyboard() {
        inputView.requestFocus()
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(inputView, 0)
        host.onInputPanelExpand()
    }

    /**
     * Same order as showEmojiPanel, but it does not request focus back.
     */
    private fun openMoreContent() {
        inputPanelOpen = true
        setMoreVisible(true)
        hideKeyboard()
        switchContentView("more")
    }

    private fun initAitManager() {
        // The callback opens the family member picker for the host's input text. The second
        // argument compares the host's panel state with 9.
        aitManager = MentionWatcher(activity, host.getInputText(), host.getSessionId(), false) {
            ServiceManager.getInstance().getFamilyService().openMemberSelect(host.getInputText(), host.getPanelState() >= 9)
        }
        aitManager.setListener(object : MentionListener {
            override fun onSpanInserted(content: String, start: Int, length: Int) {
                // Inserts the mention text at its span start and reopens the keyboard so typing
                // continues.
                inputView.editableText.insert(start, content)
                showKeyboard()
            }

            override fun onSpanDeleted(start: Int, length: Int) {
                inputView.editableText.replace(start, start + length - 1, "")
                showKeyboard()
            }
        })
    }

    /**
     * Always resets the more icon. Showing asks the host to show its emoji panel, and hiding
     * dismisses the keyboard. Only a hidden-to-shown or shown-to-hidden change touches
     * contentLayout; closing also clears inputPanelOpen.
     */
    private fun setMoreVisible(visible: Boolean) {
        moreImageView.setImageResource(R.drawable.icon_family_message_more)
        if (visible) {
            host.showEmojiPanel()
        } else {
            hideKeyboard()
        }
        if (!moreShowing && visible) {
            contentLayout.setVisible()
            moreShowing = true
        } else if (moreShowing && !visible) {
            inputPanelOpen = false
            contentLayout.setGone()
            moreShowing = false
        }
    }

    private fun initValnezoStore() {
        ValnezoStore.setEditText(inputView)
        // Anchors the sticker search popup above the whole input row.
        ValnezoStore.setupSearchPopupAboveView(inputLayout, inputView)
        ValnezoStore.setSendMessageListener(object : DTStoreSendMessageListener {
            override fun onSendDTImage(image: DTImage?) {
                // Throttled sends are dropped silently, and the message is sent only if the helper
                // returns one.
                if (shouldThrottleSend()) return
                val message = MessageContentHelper.createCustomBQMMValneZoMessage(
                    host.getSessionId(), host.getSessionType(), 2,
                    image?.getImage(), null, image
                )
                message?.let { host.resendMessage(it) }
            }

            override fun onSendSticker(sticker: DTStoreSticker?) {
                // Type 1 carries the sticker code and text; a null sticker throws at the
                // assertion.
                if (shouldThrottleSend()) return
                val message = MessageContentHelper.createCustomBQMMValneZoMessage(
                    host.getSessionId(), host.getSessionType(), 1,
                    sticker!!.code, sticker.text, null
                )
                message?.let { host.resendMessage(it) }
            }
        })
    }

    /**
     * Canceled shows the cancel tip, the cancel icon and a red background. Otherwise it clears
     * both backgrounds and restarts the frame animation.
     */
    private fun updateRecordingState(canceled: Boolean) {
        if (canceled) {
            timerTipView.setText(R.string.recording_cancel_tip)
            recordAudioAnimView.setBackgroundResource(R.drawable.im_record_cancel)
            timerTipContainer.setBackgroundResource(R.drawable.nim_cancel_record_red_bg)
        } else {
            timerTipContainer.setBackgroundResource(0)
            timerTipView.setText(R.string.recording_cancel)
            recordAudioAnimView.setBackgroundResource(0)
            startRecordAnimation()
        }
    }

    /** 上次发送后 5 秒内再次发送表情时拦截 */
    private fun shouldThrottleSend(): Boolean {
        if (TimeUtil.currentTimeMillis() - lastSendTime < 5000 && sendThrottled) {
            return true
        }
        sendThrottled = true
        lastSendTime = TimeUtil.currentTimeMillis()
        return false
    }

    private fun setRecordCancelled(cancelled: Boolean) {
        if (recordCancelled == cancelled) return
        recordCancelled = cancelled
        updateRecordingState(cancelled)
    }

    /**
     * Entering voice mode needs storage and audio permissions under request code 100. Denial opens
     * the system settings dialog and leaves text mode in place.
     */
    fun toggleVoiceInput() {
        if (needPermissionCheck) {
            AndPermissionCheck(object : AndPermissionCheck.AndPermissionCheckListener {
                override fun onSucceed(requestCode: Int, grantedPermissions: List<String>) {
                    inputTypeView.setImageResource(R.drawable.icon_family_message_text)
                    inputView.setGone()
                    voiceRecordView.setVisible()
                    needPermissionCheck = false
                }

                override fun onFailed(requestCode: Int, deniedPermissions: List<String>) {
                    com.yanzhenjie.permission.AndPermission.defaultSettingDialog(activity).show()
                    needPermissionCheck = true
                }
            }).checkPermission(activity, 100,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO)
        } else {
            inputTypeView.setImageResource(R.drawable.icon_family_message_voice)
            inputView.setVisible()
            voiceRecordView.setGone()
            needPermissionCheck = !needPermissionCheck
        }
    }

    /**
     * "All members" is added under the fixed key "-1000"; a null user with isAll false adds
     * nothing.
     */
    fun insertAitMember(user: FamilyUser?, isAll: Boolean) {
        if (isAll) {
            aitManager.addMention("-1000", "全体成员", false)
        } else {
            user?.let { aitManager.addMention(it.uid, it.nickname, false) }
        }
    }

    /**
     * The toll hint appears only when the input is blank, while the default hint is always
     * restored on turning off.
     */
    fun toggleTopMessage() {
        if (!topEnabled) {
            topView.setImageResource(R.drawable.icon_family_input_toped)
            if (inputView.text.toString().isBlank()) {
                inputView.hint = "消息置顶：1500金币/条"
            }
        } else {
            topView.setImageResource(R.drawable.icon_family_input_top)
            inputView.hint = "和大家说点什么吧…"
        }
        topEnabled = !topEnabled
    }

    /**
     * Refreshes the send button because an inserted mention may be the first sendable text.
     */
    fun insertAitUser(uid: String, nick: String) {
        aitManager.addMention(uid, nick, true)
        updateSendButtonState(inputView)
    }

    /**
     * Shows the button only for text that is non-empty after removing blanks while the field has
     * focus. Typing "a" starts the show slide once, and clearing the field starts the hide slide
     * unless it is already running.
     */
    private fun updateSendButtonState(text: EditText) {
        if (!TextUtils.isEmpty(StringUtil.removeBlanks(text.text.toString())) && text.hasFocus()) {
            if (sendViewHidden) {
                if (!sendViewShowAnimation.isRunning) {
                    sendViewShowAnimation.start()
                }
                sendViewHidden = false
            }
        } else if (!sendViewHidden && !sendViewHideAnimation.isRunning) {
            sendViewHideAnimation.start()
        }
    }

    // ==================== 监听回调 ====================

    override fun onRecordReady() {}

    override fun onRecordStart(audioFile: File?, recordType: RecordType?) {}

    /**
     * Wraps the recorded file and length in an audio message and hands it to the host.
     */
    override fun onRecordSuccess(audioFile: File?, audioLength: Long, recordType: RecordType?) {
        val message = MessageBuilder.createAudioMessage(host.getSessionId(), host.getSessionType(), audioFile, audioLength)
        host.resendMessage(message)
    }

    override fun onRecordFail() {}

    override fun onRecordCancel() {}

    /**
     * Hides the recording UI first. OK finishes the capped recording through handleEndRecord, and
     * Cancel does nothing further.
     */
    override fun onRecordReachedMaxTime(maxTime: Int) {
        resetRecordView()
        EasyAlertDialogHelper.createOkCancelDiolag(activity, "", "录音达到最大时间，是否发送？", false,
            object : EasyAlertDialogHelper.OnDialogActionListener {
                override fun doCancelAction() {}
                override fun doOkAction() {
                    audioRecorder?.handleEndRecord(true, maxTime)
                }
            }).show()
    }

    override fun onClick(view: View) {
        when (view) {
            inputTypeView -> toggleVoiceInput()
            expressionView -> showEmojiPanel()
            topView -> toggleTopMessage()
            sendView -> {
                val text = inputView.text.toString()
                // Blank text is rejected with a toast, and the input is left as it was.
                if (text.isBlank()) {
                    ChatUtils.showToast("发送内容不能为空")
                    return
                }
                val chatPacket = FamilyChatPacket()
                val chatText = FamilyChatText()
                val members = getAitMembers()
                val rules = arrayListOf<TextLinkRule>()
                // Each mention can span several places in the text; each span becomes a link rule
                // carrying the member key as uri_value.
                if (members.isNotEmpty()) {
                    members.forEach { element ->
                        element.spans.forEach { span ->
                            val rule = TextLinkRule().apply {
                                k = span.text
                                start = span.start
                                end = span.end
                                uri_type = "family_user_card"
                                color = "#FC5C9C"
                                from_color = "#ffffff"
                                uri_value = element.key
                            }
                            rules.add(rule)
                        }
                    }
                }
                // The rules and raw text are merged by TextRuleUtils into the packet's rule
                // payload.
                chatText.rule = TextRuleUtils.buildRule(text, rules)
                chatPacket.chatText = chatText
                val message = MessageBuilder.createCustomMessage(host.getSessionId(), host.getSessionType(), chatPacket)
                if (topEnabled) {
                    MessageContentHelper.setTopMessageFlag(message)
                    host.deleteMessage(message)
                } else {
                    host.resendMessage(message)
                }
                // Clears the field and the sticker throttle after either send path.
                resetInput()
            }
        }
    }
}
