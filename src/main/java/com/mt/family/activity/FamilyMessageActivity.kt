/*
 * Runs a family group chat screen: it reads sessionId and familyId from the route, builds a
 * pull-to-refresh message list, and passes user actions from the input, layer and gift panels to
 * four activity-scoped view models. Older pages arrive through messagesData and are put in front
 * of the list, while live messages arrive through latestMessage and are appended. Both paths go
 * through updateTimeTag, so a time label appears only after a gap of two hours or more. authType
 * comes from the loaded family and from auth changes; it sets the panel modes, is stamped into
 * outgoing messages and is returned by getPanelState. Work begun in onCreate, such as entering the
 * group, observing messages and the handler's delayed callbacks, is undone in onDestroy.
 */
package com.mt.family.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity
import com.beltetix.quyouchat.bean.FamilyChatText
import com.beltetix.quyouchat.bean.TextLinkRule
import com.beltetix.quyouchat.bean.event.FamilyAitChooseListEvent
import com.beltetix.quyouchat.bean.event.FamilyAtaEvent
import com.beltetix.quyouchat.bean.event.FamilyAudioPlayEvent
import com.beltetix.quyouchat.bean.event.FamilyBoxOpeningEvent
import com.beltetix.quyouchat.bean.event.FamilyDisbandOrExitSuccessEvent
import com.beltetix.quyouchat.bean.event.FamilyGiftChooseListEvent
import com.beltetix.quyouchat.bean.event.FamilyGoldBoxOpenEvent
import com.beltetix.quyouchat.gift.widget.GiftPanelState
import com.beltetix.quyouchat.util2.ToastUtil
import com.beltetix.quyouchat.analytics2.FamilyEvents
import com.beltetix.quyouchat.attachment.FamilyChatPacket
import com.beltetix.quyouchat.my.activity.QycReportActivity
import com.beltetix.quyouchat.dialog3.TipsDialog
import com.beltetix.quyouchat.dialog3.ViewDialog
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setVisible
import com.mt.family.adapter.ChatMessageAdapter
import com.mt.family.panel.FamilyGiftPanel
import com.mt.family.panel.FamilyInputPanel
import com.mt.family.panel.FamilyLayerPanel
import com.netease.nim.uikit.business.preference.UserPreferences
import com.netease.nim.uikit.business.session.helper.MessageContentHelper
import com.netease.nim.uikit.utils.NIMSPUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.tendcloud.dot.DotOnclickListener
import app.lib.family.R
import app.lib.family.audio.AudioPlayer
import app.family.dialog.MemberOptionsDialog
import app.family.dialog.MuteDurationDialog
import chat.input.ChatInputListener
import family.push.FamilyDisturbManager
import app.lib.family.recycler.base.BaseListAdapter
import app.lib.family.recycler.listener.ItemClickListener
import app.lib.family.text.TextLinkBuilder
import family.viewmodel.FamilyGroupViewModel
import family.viewmodel.FamilyMessageViewModel
import family.viewmodel.FamilyPermissionViewModel
import family.viewmodel.GiftViewModel
import app.core.CoreServices
import kotlinx.android.synthetic.main.activity_family_message.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/activity/family/message")
class FamilyMessageActivity : BaseActivity(), ChatInputListener {

    /**
     * Filled from the intent extra of the same name by the Autowired injector below; it keeps the
     * empty default when the extra is absent.
     */
    @JvmField
    @Autowired(name = "sessionId")
    var sessionId: String = ""

    /**
     * Passed, through getInputText, as the family id to every group, gift and member call.
     */
    @JvmField
    @Autowired(name = "familyId")
    var familyId = ""

    /**
     * Built in onCreate only after the observers are registered; lateinit, so any use before that
     * point throws.
     */
    private lateinit var familyInputPanel: FamilyInputPanel
    private lateinit var familyLayerPanel: FamilyLayerPanel
    private lateinit var familyGiftPanel: FamilyGiftPanel

    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Holds the delayed tip, highlight and scroll callbacks; onDestroy drops any that are still
     * pending.
     */
    private val handler = Handler()

    /**
     * Stays true until the first loadFinished. While it is true, incoming history is checked
     * against messages already in the adapter.
     */
    private var firstLoad = true // 代表：首次进入，需要去重处理，之前已经存在的消息 不重复添加
    /**
     * 0 until family data loads; -1 is the value tested as isBooth. Changing it rebinds every row.
     */
    private var authType = 0
    /**
     * Reference for labelling live messages: set to the adapter's last item when a history page
     * arrives, then to each live message that gets a label.
     */
    private var lastMessage: IMMessage? = null
    /**
     * 0 is the first page, which alone adds the notice message and scrolls to its newest item;
     * each pull-down raises it by one.
     */
    private var pageIndex: Int = 0

    private val familyViewModel by lazy {
        ViewModelProvider(this).get(FamilyMessageViewModel::class.java)
    }
    private val giftViewModel by lazy {
        ViewModelProvider(this).get(GiftViewModel::class.java)
    }
    private val chatViewModel by lazy {
        ViewModelProvider(this).get(FamilyGroupViewModel::class.java)
    }
    private val memberViewModel by lazy {
        ViewModelProvider(this).get(FamilyPermissionViewModel::class.java)
    }

    /**
     * Created on first access from the layout's recycler view, so it cannot be touched before
     * setContentView.
     */
    private val mAdapter by lazy {
        ChatMessageAdapter(family_chat_list.recyclerView, arrayListOf(), this)
    }

    /**
     * A tap on any list item closes the more panel; long clicks and child clicks do nothing.
     */
    private val touchListener: ItemClickListener<*> = object : ItemClickListener<BaseListAdapter>() {
        override fun onItemClick(adapter: BaseListAdapter?, view: View?, position: Int) {
            // 收起输入面板
            familyInputPanel.closeMorePanel()
        }

        override fun onItemLongClick(adapter: BaseListAdapter?, view: View, position: Int) {
        }

        override fun onItemChildClick(adapter: BaseListAdapter?, view: View, position: Int) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_family_message)
        initRouter()
        initImmersionBar(family_chat_title)

        family_chat_back.setOnClickListener(DotOnclickListener.getDotOnclickListener { finish() })
        family_chat_more.setOnClickListener(DotOnclickListener.getDotOnclickListener {
            CoreServices.getInstance().familyService().openFamilyDetail(getInputText())
        })

        // Uses sessionId, so the route fields must already be filled when this runs.
        familyViewModel.setSession(getSessionId(), getSessionType())
        // Pull-down fetches older history; load-more at the bottom stays off because new messages
        // arrive live.
        family_chat_list.setEnableRefresh(true)
        family_chat_list.setEnableLoadMore(false)
        family_chat_list.setOnRefreshListener { // 下拉加载更多，从服务器拉历史数据
            // The counter goes up before the query, so the first pull-down asks for page 1 while
            // page 0 is already shown.
            pageIndex += 1
            familyViewModel.queryMessage(pageIndex)
        }

        layoutManager = LinearLayoutManager(this)
        family_chat_list.recyclerView.layoutManager = layoutManager
        family_chat_list.recyclerView.adapter = mAdapter
        family_chat_list.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any drag or fling closes the more panel.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    familyInputPanel.closeMorePanel()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false when nothing is left below the last visible
                // item, so the new-message tip is no longer needed.
                if (!recyclerView.canScrollVertically(1)) { // 用来检测是否滑到底部
                    familyInputPanel.hideNewMessageTips()
                }
            }
        })
        family_chat_list.recyclerView.addOnItemTouchListener(touchListener)

        // Observers are registered before the panels exist. This works because LiveData delivers
        // only once the activity is started, and by then the panels have been built.
        observeViewModels()

        // Paired with observeMessages(false) in onDestroy.
        familyViewModel.observeMessages(true)

        familyInputPanel = FamilyInputPanel(this, this)

        familyLayerPanel = FamilyLayerPanel(this, this)
        familyGiftPanel = FamilyGiftPanel(this)

        lifecycle.addObserver(familyInputPanel)
        lifecycle.addObserver(familyLayerPanel)
        lifecycle.addObserver(familyGiftPanel)

        familyViewModel.queryMessage(pageIndex)

        // @ 我 的消息
        familyViewModel.loadAtaUuids()

        // Paired with leaveGroup in onDestroy.
        chatViewModel.enterGroup(getInputText())

        chatViewModel.loadChestList(getInputText())

        chatViewModel.getGoldBoxStatus(getInputText())

        chatViewModel.sendRedBagEvent(getInputText())
    }


    /**
     * 更新消息时间戳
     */
    private fun updateTimeTag(message: IMMessage, lastMessage: IMMessage?): Boolean {
        // Returns true when the message shows a label, so callers can make it the next reference.
        // With no reference, a label is always shown.
        if (lastMessage == null) {
            mAdapter.setShowTime(message.uuid, true)
        } else {
            // Example: reference at 10:00 and message at 11:30 gives 5,400,000 ms, below
            // 7,200,000, so no label and false. At 12:30 the gap is 9,000,000 and a label shows. A
            // gap of 0 also shows a label, and a negative gap counts as under two hours.
            val dt = message.time - lastMessage.time
            if (dt == 0L) {
                mAdapter.setShowTime(message.uuid, true)
            } else if (dt < 2 * 60 * 60 * 1000) {
                mAdapter.setShowTime(message.uuid, false)
                return false
            } else {
                mAdapter.setShowTime(message.uuid, true)
            }
        }
        return true
    }

    private fun observeViewModels() {

        familyViewModel.loadFinished.observe(this) { b ->
            run {
                // appendData adds the notice at the end of the list, after the first page's
                // messages.
                if (pageIndex == 0) { // 第一页 获取到的消息，就是刚进入 的消息，那么添加 欢迎提示语 后续 分页的消息 不需要添加
                    mAdapter.appendData(familyViewModel.createNoticeMessage())
                }

                // b false means the server has no older messages, so further pull-downs are shut
                // off.
                if (!b) { // 服务器已经没有消息内容，则禁用加载更多。
                    family_chat_list.finishRefreshWithNoMoreData()
                }
                family_chat_list.finishRefresh()
                // Later pages skip the duplicate check in the messagesData observer.
                firstLoad = false
            }
        }

        familyViewModel.messagesData.observe(this) { list ->

            // 去除重复消息 只有 第一次 进入页面的数据 需要去重
            if (firstLoad && mAdapter.dataSize > 0) {

                // Removes from the incoming list, in place, every message matching one already
                // shown. The cost is adapter size times page size, and it only runs on the first
                // load.
                for (message in mAdapter.data) {
                    list.removeAll { newMessage -> newMessage.isTheSame(message) }
                }
            }
            // Labels inside a page are worked out from the page alone, starting from null, so the
            // first message of every page gets a label.
            var timeTag: IMMessage? = null
            for (message in list) {
                if (updateTimeTag(message, timeTag)) {
                    timeTag = message
                }
            }
            // Read before the page is put in front, so it is the newest message on screen. With an
            // empty adapter, as on page 0, lastMessage keeps its value.
            if (mAdapter.itemCount != 0) {
                lastMessage = mAdapter.getItem(mAdapter.itemCount - 1)
            }
            mAdapter.addFrontData(list) // 添加到前面

            if (pageIndex == 0) {
                // On page 0 the adapter was empty, so the page's last index is the newest message.
                // Later pages keep the user's position.
                scrollToPosition(list.size - 1)
            }
        }

        // 接收新消息
        familyViewModel.latestMessage.observe(this) { message ->
            if (updateTimeTag(message, lastMessage)) {
                lastMessage = message
            }
            // true means the user has scrolled up: the message is appended without moving, and the
            // tip shows 100 ms later. Otherwise the list follows the new message to the bottom.
            if (family_chat_list.recyclerView.canScrollVertically(1)) { // 未滑到底部则显示新消息提示条
                mAdapter.appendData(message)
                handler.postDelayed({ // 稍微延迟一下
                    familyInputPanel.showNewMessageTips()
                }, 100)
            } else {
                mAdapter.appendData(message)
                scrollToBottom()
            }
        }
        // Copies the new send and attachment status onto the instance already in the adapter,
        // found by uuid; messages not in the list are ignored.
        familyViewModel.messageStatus.observe(this) { message ->
            val pos = mAdapter.findPosition(message.uuid)
            if (pos != RecyclerView.NO_POSITION) {
                mAdapter.getItem(pos)?.run {
                    status = message.status
                    attachStatus = message.attachStatus
                }
                mAdapter.notifyItemChanged(pos)
            }
        }

        familyViewModel.attachmentProgress.observe(this) { event ->
            val progress = (event.transferred.toFloat() / event.total * 1.0f)
            mAdapter.setUploadProgress(event.uuid, progress)
        }

        // @ 我 的消息
        familyViewModel.ataMessageUuid.observe(this) { uuid ->
            onHasAitMessage(FamilyAtaEvent(uuid))
        }

        familyViewModel.jumpMessage.observe(this) { message ->
            if (message == null) {
                ToastUtil.showToast("没有找到这条消息")
            } else {
                setInputLocked(message.uuid, message.isShowShadow)
            }
        }

        // appface and nickname are asserted non-null, and the timeout passed on is 180 more than
        // the message's.
        familyViewModel.topMessage.observe(this) { message ->
            familyLayerPanel.showTopTip(
                message.uid,
                message.appface!!,
                message.nickname!!,
                message.msg,
                message.nobility_level,
                (message.timeout + 180),
                message.uuid
            )
        }

        familyViewModel.userJoin.observe(this) {
            familyGiftPanel.showNobleJoin(it)
        }

        familyViewModel.giftNotify.observe(this) {
            familyGiftPanel.showMarqueeMessage(it)
        }

        familyViewModel.redBagRain.observe(this) {
            familyGiftPanel.updateRedBagRain(it)
        }

        familyViewModel.pendingState.observe(this) {
            // Any pendingState value leads to hideInputPanel, which reloads the chest list.
            hideInputPanel()
        }

        familyViewModel.authChangeState.observe(this) {
            // Leaving -1 for any other value, or null, restores the input's normal mode and hides
            // the tourist view. The new value is then stored and every row rebinds.
            if (authType == -1 && (it == null || it != -1)) {
                familyLayerPanel.setHiddenFlag(false)
                familyInputPanel.setPicMode(false)
                familyLayerPanel.hideTouristView()
            }
            this.authType = it
            mAdapter.notifyDataSetChanged()
        }

        familyViewModel.kickState.observe(this) {
            // 1 closes the screen. 2 posts the disband event, which this activity's own subscriber
            // also receives; it reports, notifies the family service and finishes. Other values
            // are ignored.
            if (it == 1) {
                ToastUtil.showToast("你已被移出家族")
                finish()
            } else if (it == 2) {
                EventBus.getDefault().post(FamilyDisbandOrExitSuccessEvent())
                ToastUtil.showToast("家族已被解散")
            }
        }


        chatViewModel.messageLiveData.observe(this) {

            // Each message delivered here is actually sent: the input is cleared, authType is
            // stamped into the message, it is sent, shown locally at once and scrolled to.
            familyInputPanel.resetInput()
            MessageContentHelper.setFamilyAuthFlag(it, authType)

            familyViewModel.sendMessage2(it)
            mAdapter.appendData(it)
            scrollToBottom()
        }

        chatViewModel.errorLiveData.observe(this) {
            // Any error closes the chat after the toast.
            ToastUtil.showToast(it)
            finish()
        }

        chatViewModel.chestLiveData.observe(this) {
            familyLayerPanel.showBoxes(it)
        }

        chatViewModel.familyLiveData.observe(this) {
            // The title shows name and member count, e.g. a name with 12 members reads "name(12)".
            family_chat_title_text.text = "${it.name}(${it.num})"
            authType = it.type
            mAdapter.notifyDataSetChanged()
            // Type -1 switches the input to pic mode and shows the tourist view if allowed. Other
            // types may show the join-apply prompt, when apply_status is 1, and the top message.
            val isBooth = it.type == -1
            familyInputPanel.setPicMode(isBooth)
            familyInputPanel.setupToolbarItems()
            familyLayerPanel.setHiddenFlag(isBooth)
            if (isBooth) {
                familyLayerPanel.showTouristIfAllowed()
            } else {
                if (it.apply_status == 1) {
                    familyLayerPanel.showJoinApply()
                }
                it.top_message?.run {
                    familyLayerPanel.showTopTip(uid, appface, nickname, msg, nobility_level, (timeout + 180), uuid)
                }
            }

            familyViewModel.setAnchorTime(it.enter_time)
            // The voice-room entry appears only for a non-null, non-zero roomid.
            if (it.roomid != null && it.roomid != 0) {
                familyLayerPanel.showVoiceRoom(it.roomid!!.toString(), it.view_num)
            }
            familyLayerPanel.showSignIn(it.group_sign_status == 1)
        }

        familyViewModel.giftEffect.observe(this) {
            familyGiftPanel.showGift(it)
        }

        familyViewModel.giftWin.observe(this) {
            familyGiftPanel.showGiftWin(it)
        }

        familyViewModel.giftEffectMessages.observe(this) {
            familyGiftPanel.showGiftBroadcast(it)
        }

        familyViewModel.applyState.observe(this) {
            familyLayerPanel.showTouristIfAllowed()
        }

        giftViewModel.giftSentLiveData.observe(this) {
            if (it != null) {
                // Updates the shown coin and gold balances after a gift is sent; null results are
                // skipped.
                familyInputPanel.updateCountdownInternal(it._mycoin.toLong(), it._mygold.toLong())
            }
        }

        giftViewModel.bagCardLiveData.observe(this) {
            if (it != null) {
                familyInputPanel.updateProgress(it.id, it._num)
            }
        }

        chatViewModel.vaultStatusLiveData.observe(this) {
            familyLayerPanel.showGoldBox(it.status, it.coin)
        }

        chatViewModel.redBagRainLiveData.observe(this) {
            familyGiftPanel.showRedBagRain(it)
        }

    }

    /**
     * 消息列表滚动到底部
     */
    private fun scrollToBottom() {
        // Index of the last item, so the newest message.
        scrollToPosition(mAdapter.itemCount - 1)
    }

    private fun scrollToPosition(pos: Int) {
        layoutManager.scrollToPosition(pos)
    }

    override fun setInputLocked(uuid: String, isHighlight: Boolean) {
        // A message already in the adapter is scrolled to and, when isHighlight is set, shadowed
        // for 1500 ms. Otherwise the view model is asked to load up to it, and the result returns
        // through jumpMessage.
        val pos = mAdapter.findPosition(uuid)
        if (pos != RecyclerView.NO_POSITION) {
            scrollToPosition(pos)
            if (isHighlight) {
                mAdapter.getItem(pos).run {
                    MessageContentHelper.setShadowFlag(this, true)
                    mAdapter.notifyItemChanged(pos)
                    handler.postDelayed({
                        // The same message is cleared, and its position is looked up by uuid when
                        // the delay ends.
                        MessageContentHelper.setShadowFlag(this, false)
                        val currentPos = mAdapter.findPosition(uuid)
                        if (currentPos != RecyclerView.NO_POSITION) {
                            mAdapter.notifyItemChanged(currentPos)
                        }
                    }, 1500)
                }
            }
        } else {
            familyViewModel.queryMessageToUuid(uuid, isHighlight)
        }
    }

    /**
     * Returns familyId, which callers use as the family id.
     */
    override fun getInputText(): String {
        return familyId
    }

    /**
     * @成员 消息
     * @param uid
     * @param nickName
     * @param text
     */
    override fun appendAtMention(uid: String, nickName: String, text: String) {
        // Builds a custom message whose text is "@nickName" followed by text. One link rule starts
        // at 0 and ends at the key length minus 1; for "Ann" the key "@Ann" has length 4, so the
        // end is 3.
        val packet = FamilyChatPacket()
        val chatText = FamilyChatText()
        val rules = mutableListOf<TextLinkRule>()
        val userRule = TextLinkRule()
        userRule.setK("@$nickName")
        userRule.start = 0
        userRule.end = userRule.getK().length - 1
        userRule.color = "#FC5C9C"
        userRule.from_color = "#ffffff"
        userRule.uri_type = "family_user_card"
        userRule.uri_value = uid
        rules.add(userRule)
        val textLink = TextLinkBuilder.buildTextLinks(userRule.getK() + text, rules)
        chatText.rule = textLink
        packet.chatText = chatText

        var sendMessage = MessageBuilder.createCustomMessage(getSessionId(), getSessionType(), packet)
        // Sent through resendMessage, so it goes through the same check as any resent message.
        resendMessage(sendMessage)
    }

    override fun resendMessage(message: IMMessage) {
        // Only passes the message to checkMessage with the family id; nothing is added to the list
        // here.
        chatViewModel.checkMessage(getInputText(), message)
    }

    override fun deleteMessage(message: IMMessage) {
        // Calls sendTopMessage with the family id and the message.
        chatViewModel.sendTopMessage(getInputText(), message)
    }

    /**
     * @param role 8=长老，9=副族长
     * @param uid
     * @param flag  0,正常，1禁言
     */
    override fun sendRedBagMessage(role: Int, uid: String, flag: Int) {
        // The dialog receives authType through getPanelState, plus the member's role and flag.
        MemberOptionsDialog(this, getPanelState(), role, flag, object : MemberOptionsDialog.MemberActionListener {
            override fun expelFamily() {
                TipsDialog(
                    this@FamilyMessageActivity, "温馨提示", "确定将Ta踢出家族吗?", anyText = "再想想", confirmText = "直接踢出",
                    confirmListener = { memberViewModel.removeMemberType(familyId, uid) }
                ).show()
            }

            override fun toggleDeputy() {
                // Role 9 offers to cancel, and setAdmin is passed true only in that case.
                val title = if (role == 9) "确定取消副族长吗？" else "确定任命为副族长吗？"
                val contentView = FamilyMembersActivity.createTipsView(
                    this@FamilyMessageActivity, "副族长权利", "1.更换家族头像\t\t4.处理家族申请\n2.更换家族名称\t\t5.禁言\n3.更换家族公告\t\t6.踢人"
                )
                ViewDialog(this@FamilyMessageActivity, title, contentView) {
                    memberViewModel.setAdmin(familyId, uid, role == 9)
                }.show()
            }

            override fun toggleElder() {
                // Role 8 offers to cancel, and setMemberMute is passed true only in that case.
                val title = if (role == 8) "确定取消长老吗？" else "确定任命为长老吗？"
                val view = FamilyMembersActivity.createTipsView(
                    this@FamilyMessageActivity, "长老权利", "1.处理家族申请\n2.禁言\n3.踢人\n"
                )
                ViewDialog(this@FamilyMessageActivity, title, view) {
                    memberViewModel.setMemberMute(familyId, uid, role == 8)
                }.show()
            }

            override fun report() {
                QycReportActivity.startForGroup(this@FamilyMessageActivity, familyId, uid, "groupMember")
            }

            //禁言，0禁言，1解禁
            override fun toggleMute() {
                // Flag 1 lifts the mute at once. Any other flag first asks for a duration in days,
                // then mutes.
                if (flag == 1) {
                    memberViewModel.removeMemberForbidden(familyId, uid)
                } else MuteDurationDialog(this@FamilyMessageActivity) { day ->
                    memberViewModel.forbidMemberWords(familyId, uid, day)
                }.show()
            }
        }).show()
    }

    override fun openProfile(uid: String, nickName: String) {
        familyInputPanel.insertAitUser(uid, nickName)
    }

    override fun getPanelState(): Int {
        return authType
    }

    override fun hideInputPanel() {
        // Reloads the chest list for the family.
        chatViewModel.loadChestList(getInputText())
    }

    override fun showEmojiPanel() {
        scrollToBottom()
    }

    override fun setInputText(uid: String) {
        familyInputPanel.sendGiftToUser(uid)
    }

    override fun getSessionId(): String {
        return sessionId
    }

    override fun getSessionType(): SessionTypeEnum {
        return SessionTypeEnum.Team
    }

    // 展示广播信息
    override fun onGiftSelected(giftModel: GiftPanelState) {
        familyGiftPanel.showGiftBroadcast(giftModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the input panel can handle results it started.
        familyInputPanel.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 选择 @ 的成员 或者 @ 全体成员
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAitSelectEvent(event: FamilyAitChooseListEvent) {
        familyInputPanel.insertAitMember(event.familyUser, event.isAitAll)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioPlaying(playing: FamilyAudioPlayEvent) {
        UserPreferences.isEarPhoneModeEnable()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftSelectEvent(event: FamilyGiftChooseListEvent) {
        familyInputPanel.setGroupMembers(event.list)
    }

    override fun onBackPressed() {
        // Back first closes an open more panel; only a press with no panel open leaves the screen.
        if (!familyInputPanel.closeMorePanelIfShown()) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops audio, leaves the group, clears the session's unread count and saved @ markers,
        // stops observing messages and drops pending delayed callbacks so none runs after destroy.
        AudioPlayer.getInstance().stopAudio()
        chatViewModel.leaveGroup(getInputText())
        NIMClient.getService(MsgService::class.java).clearUnreadCount(getSessionId(), getSessionType())
        NIMSPUtils.clearAta(getSessionId())
        familyViewModel.observeMessages(false)
        handler.removeCallbacksAndMessages(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisbandFamilySuccess(event: FamilyDisbandOrExitSuccessEvent) {
        // Reached from outside events and from kickState 2.
        FamilyEvents.reportFamilyPlazaEnter("" + AppConfig.getInstance().gender, "家族群聊")
        CoreServices.getInstance().familyService().onFamilyExit()
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBoxOpening(event: FamilyBoxOpeningEvent) {
        // Shows the box-opening effect through the same broadcast path as onGiftSelected.
        familyGiftPanel.showGiftBroadcast(GiftPanelState().apply {
            limit = 1
            count = -1005
            level = 1005
            subtitle = "family_box_show.mp4"
        })

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldBoxOpenEvent(event: FamilyGoldBoxOpenEvent) {
        familyLayerPanel.showGoldBox(1, 0)
    }

    /**
     * @我的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHasAitMessage(event: FamilyAtaEvent) {
        familyLayerPanel.showAitTip(event.uuid)
    }

    override fun onInputPanelExpand() {
        // Scrolls 200 ms after the panel starts to expand rather than at once.
        handler.postDelayed({
            scrollToBottom()
        }, 200)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            val sessionId = it.getStringExtra("sessionId")
            val familyId = it.getStringExtra("familyId")
            // The same family keeps this screen and ignores the new sessionId. A different or null
            // familyId closes it and opens the chat for that family, with a missing sessionId sent
            // as "".
            if (!TextUtils.equals(familyId, this.familyId)) {
                finish()
                CoreServices.getInstance().familyService().openFamilyChat(familyId, sessionId ?: "")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a change made on another screen shows when the user returns.
        if (FamilyDisturbManager.isSessionNotified("${AppConfig.getInstance().gender}", sessionId)) {
            family_chat_title_notify.setVisible()
        } else {
            family_chat_title_notify.setGone()
        }
    }

    override fun userProps(id: String, giftId: String) {
        giftViewModel.useBagCard(id, giftId)
    }

    override fun sendRedPacket(uid: String, url: String, giftInfo: String, extra: String?) {
        familyInputPanel.showGiftMessageDialog(uid, url, giftInfo, extra)
    }

    override fun sendFamilyInvite(tuids: String, giftId: String, gitCounts: Int, show_price: Int) {
        // Sends within this family, passing familyId as the last argument.
        giftViewModel.sendGifts(tuids, giftId, gitCounts, show_price, getInputText())
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

}
