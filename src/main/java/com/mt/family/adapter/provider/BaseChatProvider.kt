/*
 * Binds one row of a message list: convert looks up the row's shared views from the holder, stores
 * the holder and message, then lays out and fills the common parts (time, avatar, family medal,
 * nickname, badges, send status, shadow), and finally hands off to the subclass to inflate and
 * bind its own content inside contentView. Layout is mirrored by message direction: received
 * messages anchor to the left edge and sent ones to the right, while middle rows hide the avatar
 * group and centre the content. All row state lives in lateinit fields that every convert call
 * reassigns, so the helpers and the subclass hooks work only after convert has set holder and
 * message. Subclasses supply the content layout and the two content hooks, and can override the
 * paddings, the middle-row flag and margins, and onItemClick.
 */
package com.mt.family.adapter.provider

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.bean.FamilyNimUser
import com.beltetix.quyouchat.login.LoginManager
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.noble.NobleHelper
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setVisible
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.mt.family.adapter.ChatMessageAdapter
import com.netease.nim.uikit.business.session.helper.MessageContentHelper
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.tendcloud.dot.DotOnclickListener
import app.core.CoreServices
import app.ids.ResourceIds
import app.ids.ViewIds
import app.modules.family.list.adapter.BaseMultiAdapter
import app.modules.family.list.provider.BaseItemProvider2
import app.modules.family.list.provider.BaseViewHolder2
import app.imageloader.ImageLoaderClient

/**
 * The adapter is handed to the superclass and also kept in the adapter field, so subclasses can
 * reach the typed ChatMessageAdapter through msgAdapter.
 */
abstract class BaseChatProvider(adapter: ChatMessageAdapter) : BaseItemProvider2<BaseMultiAdapter<IMMessage, BaseViewHolder2>, BaseViewHolder2, IMMessage>(adapter) {
    /**
     * Assigned once in init and never reassigned; msgAdapter returns this same instance.
     */
    val adapter: ChatMessageAdapter
    /**
     * Set in convert before inflate runs, because inflate reads holder.context and findViewById
     * reads from it.
     */
    lateinit var holder: BaseViewHolder2
    /**
     * Set in convert before any helper runs; isReceivedMessage, mExtAtt and every setter read it,
     * so a read before the first convert throws.
     */
    lateinit var message: IMMessage
    /**
     * Evaluated on each read, which must come after convert has set message; a read before that
     * throws because message is lateinit.
     */
    private val mExtAtt: FamilyNimUser?
        get() = UserInfoHelper.getUserInfo(message.fromAccount)

    /**
     * Each view field below is fetched from the holder at the start of every convert, so it refers
     * to the row currently being bound.
     */
    lateinit var timeTextView: TextView
    lateinit var appfaceView: HeadImageView
    lateinit var headView: ImageView
    lateinit var nickNameView: TextView
    lateinit var familyMedalView: ImageView // 家族勋章
    lateinit var honorView: ConstraintLayout
    lateinit var mHonorNobleMedalView: ImageView  // 贵族勋章
    lateinit var mHonorChildView: ImageView  // 亲子
    lateinit var mHonorAgeView: TextView  // 年龄
    lateinit var mHonorLevelView: TextView  // 等级
    lateinit var mTouristMedal: ImageView  //  游客图标

    // 中间类型的布局
    lateinit var middleViewLayout: Group

    /**
     * Host for the subclass layout; its padding and click listener are reset on every bind, but
     * its children are inflated only once.
     */
    lateinit var contentView: FrameLayout

    /**
     * Constrained in inflate to the content's start edge for received rows and its end edge for
     * sent rows.
     */
    lateinit var statusRootView: LinearLayout
    /**
     * setStatus shows this only while the message status is sending.
     */
    lateinit var progressBarView: ProgressBar
    /**
     * setStatus shows this only when the message status is fail.
     */
    lateinit var alertView: View
    /**
     * Received rows get 15dp on the left and 0 on the right; sent rows get the reverse, as
     * paddingRight shows.
     */
    open val paddingLeft get() = if (isReceivedMessage) DimenUtils.dpToPx(15f) else 0

    open val paddingRight get() = if (isReceivedMessage) 0 else DimenUtils.dpToPx(15f)

    /**
     * Top is always 8dp and bottom always 0; all four paddings are open so a subclass can change
     * the content inset.
     */
    open val paddingTop get() = DimenUtils.dpToPx(8f)

    open val paddingBottom get() = DimenUtils.dpToPx(0f)

    // 阴影背景view
    lateinit var mShadowBgView : View

    /**
     * Layout inflated into contentView the first time this holder's contentView is empty.
     */
    @LayoutRes
    abstract fun getContentResId(): Int

    /**
     * Called after inflate and refreshData, so the content layout already exists and holder and
     * message are set.
     */
    protected abstract fun inflateContentView()

    /**
     * Called last in convert, after inflateContentView.
     */
    protected abstract fun bindContentView()

    /**
     * Sets the positions of the shared views for this row's kind, makes sure the content layout
     * exists, then applies padding and the click handler.
     */
    private fun inflate() {
        // Middle rows hide the avatar and name group and pin contentView to both parent edges,
        // using the subclass margins.
        if (isMiddleMessage) {
            middleViewLayout.setGone()
            // 中间布局，约束contentView的位置
            (contentView.layoutParams as ConstraintLayout.LayoutParams).apply {
                leftMargin = middleMarginStart
                rightMargin = middleMarginEnd
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            }
        } else {
            // Each view gets one side's constraint set and the opposite one cleared to UNSET,
            // because a reused row may still carry the constraints of the other direction.
            middleViewLayout.setVisible()
            // AppfaceView
            appfaceView.layoutParams = (appfaceView.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Received: avatar pinned 15dp from the left edge; sent: 15dp from the right edge.
                if (isReceivedMessage) {
                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    rightToRight = ConstraintLayout.LayoutParams.UNSET
                    leftMargin = DimenUtils.dpToPx(15f)
                    rightMargin = 0
                } else {
                    leftToLeft = ConstraintLayout.LayoutParams.UNSET
                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    leftMargin = 0
                    rightMargin = DimenUtils.dpToPx(15f)
                }
            }
            // NickNameView
            nickNameView.layoutParams = (nickNameView.layoutParams as ConstraintLayout.LayoutParams).apply {
                if (isReceivedMessage) {
                    leftToRight = ViewIds.family_message_item_appface
                    rightToLeft = ConstraintLayout.LayoutParams.UNSET
                    leftMargin = DimenUtils.dpToPx(14f)
                    rightMargin = 0
                } else {
                    leftToRight = ConstraintLayout.LayoutParams.UNSET
                    rightToLeft = ViewIds.family_message_item_appface
                    leftMargin = 0
                    rightMargin = DimenUtils.dpToPx(14f)
                }
            }
            // honorView
            honorView.layoutParams = (honorView.layoutParams as ConstraintLayout.LayoutParams).apply {
                if (isReceivedMessage) {
                    leftToRight = ViewIds.family_message_item_nickname
                    rightToLeft = ConstraintLayout.LayoutParams.UNSET
                } else {
                    leftToRight = ConstraintLayout.LayoutParams.UNSET
                    rightToLeft = ViewIds.family_message_item_nickname
                }
            }
            // statusRootView
            statusRootView.layoutParams = (statusRootView.layoutParams as ConstraintLayout.LayoutParams).apply {
                if (isReceivedMessage) {
                    leftToLeft = ViewIds.family_message_item_content
                    rightToRight = ConstraintLayout.LayoutParams.UNSET
                } else {
                    leftToLeft = ConstraintLayout.LayoutParams.UNSET
                    rightToRight = ViewIds.family_message_item_content
                }
            }
        }

        // Inflate only into an empty container, so a reused holder keeps its existing content
        // layout instead of adding a second copy.
        if (contentView.childCount == 0) {
            View.inflate(holder.context, getContentResId(), contentView)
        }
        // Reapplied on each bind because the direction, and with it the padding, can differ from
        // the holder's previous message.
        contentView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        // The click is wrapped by DotOnclickListener and forwarded to onItemClick, which does
        // nothing unless a subclass overrides it.
        contentView.setOnClickListener(DotOnclickListener.getDotOnclickListener {
            onItemClick()
        })

    }

    private fun refreshData() {
        // 头像
        setAppFaceImageView()
        // 勋章
        setHonorView()
        //昵称
        setNickNameTextView()
        // 时间显示
        setTimeTextView()
        // 消息状态
        setStatus()
        // ShadowView
        setShadowView()
    }

    /**
     * The time label appears only when the adapter's needShowTime returns true for this message;
     * otherwise it is gone.
     */
    private fun setTimeTextView() {
        if (msgAdapter.needShowTime(message)) {
            timeTextView.setVisible()
            val timeShowString = TimeUtil.getTimeShowString(message.time, false)
            timeTextView.text = timeShowString
        } else {
            timeTextView.setGone()
        }
    }

    /**
     * Middle rows return at once, leaving the avatar, family medal and head decoration untouched.
     */
    private fun setAppFaceImageView() {
        if (isMiddleMessage) return
        appfaceView.loadBuddyAvatar(message.fromAccount)
        // A tap checks config.isGenderString on the sender account: when it is false the account
        // is passed to the host's setInputText, otherwise the user info page opens.
        appfaceView.setOnClickListener(DotOnclickListener.getDotOnclickListener {
            val config = AppConfig.getInstance()
            if (!config.isGenderString(message.fromAccount)) {
                msgAdapter.hostAction.setInputText(message.fromAccount)
            } else {
                LinkRouter.openUserInfo(contentView.context, message.fromAccount, null, null)
            }
        })
        // A long press opens the profile only when isGenderString is false, passing "" for a null
        // or empty nick; it returns false, so the event is not reported as consumed.
        appfaceView.setOnLongClickListener {
            val config = AppConfig.getInstance()
            if (!config.isGenderString(message.fromAccount)) {
                msgAdapter.hostAction.openProfile(message.fromAccount, if (message.fromNick.isNullOrEmpty()) "" else message.fromNick)

            }
            false
        }

        // 家族勋章
        val familyAuthFlag = MessageContentHelper.getFamilyAuthFlag(message)
        // Flag 0 clears and hides the medal; any other value, including -1, is passed to
        // getFamilyMedalIcon for a drawable.
        if (familyAuthFlag == 0) {
            familyMedalView.setImageResource(0)
            familyMedalView.setGone()
        } else {
            val familyMedalRes = CoreServices.getCoreService().getFamilyService().getFamilyMedalIcon(familyAuthFlag)
            familyMedalView.setImageResource(familyMedalRes)
            familyMedalView.setVisible()
        }
        // 头像修饰
        val userInfo = mExtAtt
        if (userInfo == null) {
            headView.setGone()
        } else {
            val header = userInfo.header
            if (TextUtils.isEmpty(header)) {
                headView.setGone()
            } else {
                headView.setVisible()
                ImageLoaderClient().loadUrl(headView, header)
            }
        }
    }

    /**
     * At most two badges are shown, filled in the order noble, honor, age, level. Noble level 3
     * with an honor counts 2, so age and level are hidden. Noble only counts 1, then age makes 2
     * and level is hidden. Neither counts 0, then age makes 1 and level also shows, since level
     * does not increment the count. With no user info the whole badge row is gone.
     */
    private fun setHonorView() {
        if (isMiddleMessage) return

        val userInfo = mExtAtt
        if (userInfo != null) {
            val nobilityLevel = userInfo.nobility_level
            val honor = userInfo.honor
            val age = userInfo.age
            val sex = userInfo.sex
            val level = userInfo.level
            var honorViewShowCount = 0
            // 贵族
            if (nobilityLevel != 0) {
                mHonorNobleMedalView.setImageResource(NobleHelper.getNobleMedalFamilyIcon(nobilityLevel))
                mHonorNobleMedalView.setVisible()
                honorViewShowCount++
            } else {
                mHonorNobleMedalView.setGone()
            }

            // 荣誉勋章
            if (honor != null) {
                mHonorChildView.layoutParams = (mHonorChildView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The honor width is halved and treated as dp, so a width of 60 gives 30dp.
                    width = DimenUtils.dpToPx(honor.width / 2F)
                }
                val imageUrl = ServerUrls.getHonorImageUrl("user", honor.hid, 0)
                GlideImageLoader.loadImageWithoutPlaceholder(mHonorChildView, imageUrl)
                mHonorChildView.setVisible()
                honorViewShowCount++
            } else {
                mHonorChildView.setGone()
            }
            // 年龄
            if (honorViewShowCount != 2) {
                ChatUtils.setSexBadge(mHonorAgeView, sex, age)
                mHonorAgeView.setVisible()
                honorViewShowCount++
            } else {
                mHonorAgeView.setGone()
            }

            // 等级
            if (honorViewShowCount != 2) {
                ChatUtils.setLevelBadge(mHonorLevelView, sex, level)
                mHonorLevelView.setVisible()
            } else {
                mHonorLevelView.setGone()
            }

            if (honorViewShowCount > 0) {
                // The tourist icon shows only when the family auth flag is -1.
                if (MessageContentHelper.getFamilyAuthFlag(message) == -1) {
                    mTouristMedal.setVisible()
                } else {
                    mTouristMedal.setGone()
                }
                // Constraints are set before the badge row becomes visible.
                setHonorLayoutDirection()
                honorView.setVisible()
            }
        } else {
            honorView.setGone()
        }
    }

    /**
     * 设置勋章方向
     */
    private fun setHonorLayoutDirection() {
        if (isReceivedMessage) {
            mHonorNobleMedalView.layoutParams = (mHonorNobleMedalView.layoutParams as ConstraintLayout.LayoutParams).apply {
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.UNSET
                marginStart = DimenUtils.dpToPx(4f)
                marginEnd = DimenUtils.dpToPx(0f)
            }
            mHonorChildView.layoutParams = (mHonorChildView.layoutParams as ConstraintLayout.LayoutParams).apply {
                leftToRight = ViewIds.family_message_item_honor_noble_medal
                rightToLeft = ConstraintLayout.LayoutParams.UNSET
                marginStart = DimenUtils.dpToPx(4f)
                marginEnd = DimenUtils.dpToPx(0f)
            }
            mHonorAgeView.layoutParams = (mHonorAgeView.layoutParams as ConstraintLayout.LayoutParams).apply {
                leftToRight = ViewIds.family_message_item_honor_honor
                rightToLeft = ConstraintLayout.LayoutParams.UNSET
                marginStart = DimenUtils.dpToPx(4f)
                marginEnd = DimenUtils.dpToPx(0f)
            }
            mHonorLevelView.layoutParams = (mHonorLevelView.layoutParams as ConstraintLayout.LayoutParams).apply {
                leftToRight = ViewIds.family_message_item_honor_age
                rightToLeft = ConstraintLayout.LayoutParams.UNSET
                marginStart = DimenUtils.dpToPx(4f)
                marginEnd = DimenUtils.dpToPx(0f)
            }
            mTouristMedal.layoutParams = (mTouristMedal.layoutParams as ConstraintLayout.LayoutParams).apply {
                leftToRight = ViewIds.family_message_item_honor_level
                rightToLeft = ConstraintLayout.LayoutParams.UNSET
                marginStart = DimenUtils.dpToPx(4f)
                marginEnd = DimenUtils.dpToPx(0f)
            }
        } else {
            mHonorNobleMedalView.layoutParams = (mHonorNobleMedalView.layoutParams as ConstraintLayout.LayoutParams).apply {
                leftToLeft = ConstraintLayout.LayoutParams.UNSET
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                marginStart = DimenUtils.dpToPx(0f)
                marginEnd = DimenUtils.dpToPx(4f)
            }
            mHonorChildView.layoutParams = (mHonorChildView.layoutParams as ConstraintLayout.LayoutParams).apply {
                leftToRight = ConstraintLayout.LayoutParams.UNSET
                rightToLeft = ViewIds.family_message_item_honor_noble_medal
                marginStart = DimenUtils.dpToPx(0f)
                marginEnd = DimenUtils.dpToPx(4f)
            }
            mHonorAgeView.layoutParams = (mHonorAgeView.layoutParams as ConstraintLayout.LayoutParams).apply {
                leftToRight = ConstraintLayout.LayoutParams.UNSET
                rightToLeft = ViewIds.family_message_item_honor_honor
                marginStart = DimenUtils.dpToPx(0f)
                marginEnd = DimenUtils.dpToPx(4f)
            }
            mHonorLevelView.layoutParams = (mHonorLevelView.layoutParams as ConstraintLayout.LayoutParams).apply {
                leftToRight = ConstraintLayout.LayoutParams.UNSET
                rightToLeft = ViewIds.family_message_item_honor_age
                marginStart = DimenUtils.dpToPx(0f)
                marginEnd = DimenUtils.dpToPx(4f)
            }
            mTouristMedal.layoutParams = (mTouristMedal.layoutParams as ConstraintLayout.LayoutParams).apply {
                leftToRight = ConstraintLayout.LayoutParams.UNSET
                rightToLeft = ViewIds.family_message_item_honor_level
                marginStart = DimenUtils.dpToPx(0f)
                marginEnd = DimenUtils.dpToPx(4f)
            }
        }
    }

    /**
     * The nickname comes straight from fromNick; middle rows skip it.
     */
    private fun setNickNameTextView() {
        if (isMiddleMessage) return
        nickNameView.text = message.fromNick
    }

    /**
     * The shadow background follows MessageContentHelper.getShadowFlag for this message.
     */
    private fun setShadowView() {
        val shadowFlag = MessageContentHelper.getShadowFlag(message)
        if (shadowFlag) {
            mShadowBgView.setVisible()
        } else {
            mShadowBgView.setGone()
        }
    }

    /**
     * Fail shows the alert and reports a failure trace each time a failed row is bound; sending
     * shows the spinner; every other status hides both.
     */
    private fun setStatus() {
        when (message.status) {
            MsgStatusEnum.fail -> {
                progressBarView.visibility = View.GONE
                alertView.visibility = View.VISIBLE
                LoginManager.getInstance().reportNeteaseFailTrace()
            }
            MsgStatusEnum.sending -> {
                progressBarView.visibility = View.VISIBLE
                alertView.visibility = View.GONE
            }
            else -> {
                progressBarView.visibility = View.GONE
                alertView.visibility = View.GONE
            }
        }
    }

    /**
     * Default tap handler for the content area; the base does nothing.
     */
    open fun onItemClick() {

    }

    /**
     * Returns the same adapter instance stored in init.
     */
    protected val msgAdapter: ChatMessageAdapter
        get() = adapter

    /**
     * Only MsgDirectionEnum.In counts as received; every other direction takes the sent-side
     * layout.
     */
    protected val isReceivedMessage: Boolean
        get() = message.direct == MsgDirectionEnum.In

    /**
     * Gives subclasses the bubble drawable for the message's side: the left bubble for received
     * messages and the right bubble for sent ones.
     */
    protected fun getTextBackground(): Int {
        return if (isReceivedMessage) {
            ResourceIds.chat_input_bg_left
        } else {
            ResourceIds.chat_input_bg_right
        }
    }

    /* 下载附件
     */
    protected open fun downloadAttachment() {
        // Only FileAttachment types start a download; the is check also excludes a null
        // attachment.
        if (message.attachment != null && message.attachment is FileAttachment) {
            NIMClient.getService(MsgService::class.java).downloadAttachment(message, true)
        }
    }

    /**
     * Delegates to the holder and casts to the caller's T, so the id must belong to a view of that
     * type; valid only after convert has set holder.
     */
    protected open fun <T : View> findViewById(id: Int): T {
        return holder.getView(id)
    }

    /**
     * Writes the same width and height into each view's existing params and assigns them back;
     * passing no views does nothing.
     */
    protected open fun setLayoutParams(width: Int, height: Int, vararg views: View) {
        for (v in views) {
            val layoutParams = v.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            v.layoutParams = layoutParams
        }
    }

    /**
     * When a subclass returns true, inflate hides the avatar group, and the avatar, badge and
     * nickname setters return early.
     */
    protected open val isMiddleMessage: Boolean get() = false

    /**
     * Used only by inflate for middle rows, as the left and right margins of contentView.
     */
    protected open val middleMarginStart: Int
        get() = 0

    protected open val middleMarginEnd: Int
        get() = 0

    /**
     * The views are fetched first, then holder and message are stored, because inflate needs both.
     * The base layout and data go next, then the subclass hooks, which can rely on the content
     * layout existing.
     */
    override fun convert(helper: BaseViewHolder2, data: IMMessage, position: Int, changed: Boolean) {
        timeTextView = helper.getView(ViewIds.family_message_item_time)
        appfaceView = helper.getView(ViewIds.family_message_item_appface)
        headView = helper.getView(ViewIds.family_message_item_head)

        nickNameView = helper.getView(ViewIds.family_message_item_nickname)
        familyMedalView = helper.getView(ViewIds.family_message_item_family_medal) // 家族勋章
        honorView = helper.getView(ViewIds.family_message_item_honor)
        mHonorNobleMedalView = helper.getView(ViewIds.family_message_item_honor_noble_medal)
        mHonorChildView = helper.getView(ViewIds.family_message_item_honor_honor)
        mHonorAgeView = helper.getView(ViewIds.family_message_item_honor_age)
        mHonorLevelView = helper.getView(ViewIds.family_message_item_honor_level)

        contentView = helper.getView(ViewIds.family_message_item_content)

        statusRootView = helper.getView(ViewIds.family_message_item_body)
        progressBarView = helper.getView(ViewIds.family_message_item_progress)
        alertView = helper.getView(ViewIds.family_message_item_alert)

        mTouristMedal = helper.getView(ViewIds.family_message_item_tourist_medal) // 游客图标

        // The shadow background toggled by setShadowView comes from this id.
        mShadowBgView = helper.getView(ViewIds.family_message_item_ait_view)

        middleViewLayout = helper.getView(ViewIds.family_message_item_middle_layout)

        this.holder = helper
        this.message = data

        inflate()
        refreshData()
        inflateContentView()
        bindContentView()
    }

    /**
     * Stores the constructor argument so msgAdapter can return it.
     */
    init {
        this.adapter = adapter
    }
}
