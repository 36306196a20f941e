/*
 * Drives one family chat session's message screen. After setSession fixes the session id and type,
 * observeMessages registers four IM SDK observers, and their events are published through one-shot
 * live events; received messages and custom notifications are first filtered to that session.
 * queryMessage pages older history into messageList and messagesData. It falls back to a server
 * pull, finished by QueryMessageCallback, when the local store returns nothing. setSession must
 * run before any observer fires or any query starts, because sessionId and sessionType are
 * lateinit and reading them earlier throws.
 */
package family.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.cts.ihttp.bean.RedBagRain
import com.beltetix.quyouchat.app2.AppConfig as UserSessionHolder
import com.beltetix.quyouchat.attachment.ChestStartPacket
import com.beltetix.quyouchat.attachment.OfficialTextPacket
import com.beltetix.quyouchat.bean.FamilyGiftEffectNotifyMessage
import com.beltetix.quyouchat.bean.FamilyGiftNotifyMessage
import com.beltetix.quyouchat.bean.FamilyTopMessage
import com.beltetix.quyouchat.bean.FamilyUserJoinMessage
import com.beltetix.quyouchat.bean.OfficialTextChild
import com.beltetix.quyouchat.bean.OfficialTextList
import com.beltetix.quyouchat.gift.widget.GiftFrameItem
import com.beltetix.quyouchat.gift.widget.GiftPanelState
import com.beltetix.quyouchat.gift.widget.giftwin.GiftWinItem
import com.beltetix.quyouchat.upload.base.BaseViewModel
import com.beltetix.quyouchat.upload.base.SingleLiveEvent
import com.mt.family.bean.JumpIMMessage
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.utils.NIMSPUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.AttachmentProgress
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import family.push.FamilyMessageParser
import family.push.MessageTypes
import family.push.notice.FamilyNoticeMessage as FamilyDisbandNotice
import family.push.notice.FamilyGiftEffectNotice
import family.push.notice.FamilyGiftNotice
import family.push.notice.FamilyGroupNotice
import family.push.notice.FamilyStatusNotice
import family.push.notice.FamilyTopNotice
import family.push.notice.FamilyUidNotice
import family.push.notice.FamilyUserJoinNotice
import family.push.notice.RedBagRainNotice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FamilyMessageViewModel(
    application: Application
) : BaseViewModel(application) {
    /**
     * Page size used both for the local store query and for the server history pull.
     */
    private var pageSize = 30
    /**
     * Only read when the local store has no page, to pick the start time of the server pull; null
     * counts as 0.
     */
    private var anchorTime: Long? = null
    /**
     * Read by matchesSession, the notification filter, every query, loadAtaUuids and
     * createNoticeMessage.
     */
    private lateinit var sessionId: String
    private lateinit var sessionType: SessionTypeEnum
    /**
     * Whole in-memory timeline: older pages are prepended at index 0, and live messages are
     * appended at the end, so messageList[0] is the anchor for the next older page.
     */
    val messageList: MutableList<IMMessage> = mutableListOf()
    /**
     * Carries one freshly loaded page with notifications removed, or the block found by
     * queryMessageToUuid, never the whole timeline.
     */
    val messagesData = SingleLiveEvent<MutableList<IMMessage>>()
    val latestMessage = SingleLiveEvent<IMMessage>()
    val messageStatus = SingleLiveEvent<IMMessage>()
    val attachmentProgress = SingleLiveEvent<AttachmentProgress>()
    val topMessage = SingleLiveEvent<FamilyTopMessage>()
    val userJoin = SingleLiveEvent<FamilyUserJoinMessage>()
    val giftNotify = SingleLiveEvent<FamilyGiftNotifyMessage>()
    val redBagRain = SingleLiveEvent<RedBagRain>()
    val loadFinished = SingleLiveEvent<Boolean>()
    val ataMessageUuid = SingleLiveEvent<String>()
    val jumpMessage = SingleLiveEvent<JumpIMMessage?>()
    val giftEffect = SingleLiveEvent<GiftFrameItem?>()
    val giftWin = SingleLiveEvent<GiftWinItem?>()
    val giftEffectMessages = SingleLiveEvent<GiftPanelState>()
    /**
     * 1 when a uid notice passes the isGenderString check, 2 when the notice mapped to
     * FamilyDisbandNotice arrives.
     */
    val kickState = SingleLiveEvent<Int>()
    /**
     * Posted as 1 for every notice of emptyCode type.
     */
    val applyState = SingleLiveEvent<Int>()
    /**
     * Carries type4 of a group notice, only when isGenderString accepts that notice's uid.
     */
    val authChangeState = SingleLiveEvent<Int>()
    /**
     * Posted as 1 when a received message for this session carries a ChestStartPacket attachment.
     */
    val pendingState = SingleLiveEvent<Int>()
    private val customNotificationObserver = object : Observer<CustomNotification?> {
        override fun onEvent(notification: CustomNotification?) {
            // Notifications with no value or for another session or session type are dropped
            // before parsing.
            if (notification == null || notification.sessionId != sessionId || notification.sessionType != sessionType) {
                return
            }

            // Content the parser cannot turn into a notice yields null and is ignored.
            val customNotification = FamilyMessageParser.parse(notification.content)
            if (customNotification == null) {
                return
            }

            // Each type code implies one notice subclass, and the casts rely on the parser
            // returning that subclass; a code that matches no branch is silently ignored.
            val type = customNotification.type
            if (type == MessageTypes.topCode) {
                val message: FamilyTopMessage? = (customNotification as FamilyTopNotice).message
                topMessage.postValue(message)
            } else if (type == MessageTypes.emptyCode) {
                // The cast only asserts the subclass; no field of the notice is read.
                customNotification as FamilyStatusNotice
                applyState.postValue(1)
            } else if (type == MessageTypes.groupCode) {
                val uid = (customNotification as FamilyGroupNotice).uid
                if (UserSessionHolder.getInstance().isGenderString(uid)) {
                    authChangeState.postValue((customNotification as FamilyGroupNotice).type4)
                }
            } else if (type == MessageTypes.uidCode) {
                val uid = (customNotification as FamilyUidNotice).uid
                if (UserSessionHolder.getInstance().isGenderString(uid)) {
                    kickState.postValue(1)
                }
            } else if (type == MessageTypes.noticeCode) {
                customNotification as FamilyDisbandNotice
                kickState.postValue(2)
            } else if (type == MessageTypes.userJoinCode) {
                // Set, not posted (the IM host calls on the main thread): notices handed on
                // together each reach the banner queue, where postValue would keep only the last.
                val message: FamilyUserJoinMessage? = (customNotification as FamilyUserJoinNotice).message
                userJoin.value = message
            } else if (type == MessageTypes.giftCode) {
                val message: FamilyGiftNotifyMessage? = (customNotification as FamilyGiftNotice).message
                giftNotify.value = message
            } else if (type == MessageTypes.giftEffectCode) {
                val message: FamilyGiftEffectNotifyMessage? = (customNotification as FamilyGiftEffectNotice).message
                // Handled synchronously on the observer's thread, so every effect item is set
                // rather than posted.
                showGiftEffect(message)
            } else if (type == MessageTypes.redBagRainCode) {
                // Posted, so if several red-bag notices arrive before the main thread runs, only
                // the last one is delivered.
                redBagRain.postValue((customNotification as RedBagRainNotice).message)
            }
        }

        // For each recipient in touids_info, sets one giftEffect item and one giftEffectMessages
        // state; then, at most once, sets giftWin. Example: three recipients and winCoin 50 give
        // three effect items, three panel states and one win item. When touids_info is null, no
        // effects are produced, but the win check still runs.
        private fun showGiftEffect(message: FamilyGiftEffectNotifyMessage?) {
            if (message == null) {
                return
            }
            message.touids_info?.let { users ->
                for (user in users) {
                    // The text reads "送了" + giftNum + "个" + giftName; for example, giftNum 3
                    // yields "送了3个" followed by the name. Sender name and avatar come from
                    // UserInfoHelper by send_uid, and the recipient fields come from this user
                    // entry.
                    var eventBus = GiftFrameItem(
                        message.giftID.toString(), "送了" + message.giftNum + "个" + message.giftName,
                        message.giftNum,
                        0, message.pic, message.send_uid.toString(),
                        UserInfoHelper.getUserName(message.send_uid.toString()),
                        UserInfoHelper.getUserAppface(message.send_uid.toString()),
                        user.t_nickname, user.t_uid.toString(), System.currentTimeMillis()
                    )
                    // Set rather than posted so that each recipient's item reaches observers
                    // instead of only the last.
                    giftEffect.value = eventBus
                    var data: GiftPanelState = GiftPanelState()
                    data.count = message.giftID
                    data.limit = message.giftNum
                    // True when the sender's uid differs from the gender value of
                    // UserSessionHolder.
                    data.selected = message.send_uid != UserSessionHolder.getInstance().gender
                    data.name = message.send_appface
                    data.iconUrl = user.t_appface
                    data.subtitle = message.file_url
                    data.description = message.file_md5
                    data.level = message.new_effect
                    data.gifts = message.blindBox_arr
                    // A new GiftPanelState is built per recipient, so consecutive values do not
                    // share one instance.
                    giftEffectMessages.setValue(data)
                }
            }
            // The win popup is tied to the sender, not the recipients, so it is set once per
            // notice.
            if (message.winCoin > 0) {
                giftWin.value = GiftWinItem().apply {
                    uid = message.send_uid.toString()
                    nickname = message.send_nickname
                    giftName = message.giftName
                    giftNum = message.giftNum
                    winCoin = message.winCoin
                    giftId = message.giftID.toString()
                    avatar = message.send_appface
                }
            }
        }
    }
    private val receiveMessageObserver: Observer<List<IMMessage>?> = object : Observer<List<IMMessage>?> {
        override fun onEvent(imMessages: List<IMMessage>?) {
            if (imMessages == null) {
                return
            }
            for (message in imMessages) {
                // 跳过不是当前会话的消息
                if (!matchesSession(message)) {
                    continue
                }
                // The attachment is checked before the message joins the timeline.
                handleMessageAttachment(message)
                messageList.add(message)
                // Set, not posted, so every matching message of a batch reaches observers in
                // arrival order.
                latestMessage.value = message
            }
        }
    }
    private var attachmentObserver: Observer<AttachmentProgress?> = object : Observer<AttachmentProgress?> {
        override fun onEvent(progress: AttachmentProgress?) {
            // Progress events are passed on for every session, because no session filter is
            // applied here.
            attachmentProgress.postValue(progress)
        }
    }
    private val messageStatusObserver: Observer<IMMessage?> = object : Observer<IMMessage?> {
        override fun onEvent(imMessage: IMMessage?) {
            // Status changes are forwarded without a session check.
            messageStatus.value = imMessage
        }
    }

    /**
     * Pass true to register and false to unregister. Unregistering works because the same observer
     * instances are passed both times.
     */
    fun observeMessages(enable: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java).apply {
            observeMsgStatus(messageStatusObserver, enable)
            observeAttachmentProgress(attachmentObserver, enable)
            observeCustomNotification(customNotificationObserver, enable)
            observeReceiveMessage(receiveMessageObserver, enable)
        }
    }

    private fun matchesSession(imMessage: IMMessage): Boolean {
        return imMessage.sessionType == sessionType && imMessage.sessionId == sessionId
    }

    private fun handleMessageAttachment(imMessage: IMMessage) {
        // Only a ChestStartPacket attachment triggers pendingState; other attachments pass through
        // unchanged.
        if (imMessage.attachment is ChestStartPacket) {
            // 开箱子消息
            pendingState.postValue(1)
        }
    }

    /**
     * 查询消息
     */
    fun queryMessage(queryDirection: Int) {
        // Runs the blocking local query on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            // Direction 0 restarts from an empty anchor with time 0. Any other value continues
            // below the oldest held message, messageList[0], and falls back to the empty anchor
            // when nothing is loaded yet.
            val anchor = if (queryDirection == 0) {
                MessageBuilder.createEmptyMessage(sessionId, sessionType, 0)
            } else if (messageList.isNotEmpty()) {
                messageList[0]
            } else {
                MessageBuilder.createEmptyMessage(sessionId, sessionType, 0)
            }
            anchor?.run {
                val msgService = NIMClient.getService(MsgService::class.java)
                // Always QUERY_OLD: queryDirection only chooses the anchor, never the direction.
                var direction: QueryDirectionEnum = QueryDirectionEnum.QUERY_OLD
                val queryMessageList = msgService.queryMessageListExBlock(
                    anchor, direction, pageSize, true
                )
                // An empty local page hands over to the server pull, whose result is applied by
                // QueryMessageCallback instead of this coroutine.
                if (queryMessageList.isNullOrEmpty()) {
                    val callback = QueryMessageCallback(this@FamilyMessageViewModel)
                    // The start time is ((anchorTime ?: 0) - 259200) * 1000, so anchorTime is
                    // taken in seconds and moved back three days; for example, anchorTime
                    // 1,000,000 gives 740,800,000 ms. Inside run, this is the anchor message.
                    NIMClient.getService(MsgService::class.java).pullMessageHistoryEx(
                        this,
                        ((anchorTime ?: 0L) - 86400 * 3) * 1000,
                        pageSize,
                        direction,
                        true
                    ).setCallback(callback)
                } else {
                    // The prepend switches to the main thread, so the list has grown before the
                    // page and loadFinished are posted.
                    withContext(Dispatchers.Main) {
                        messageList.addAll(0, queryMessageList)
                    }
                    // Observers receive the page without notification messages, while messageList
                    // keeps them.
                    messagesData.postValue(filterNotifications(queryMessageList))
                    loadFinished.postValue(true)
                }
            }
        }
    }

    /**
     * Returns a new list without messages of notification type; an empty input gives an empty
     * list.
     */
    fun filterNotifications(items: List<IMMessage>): MutableList<IMMessage> {
        val filtered = items.filterNot { message ->
            message.msgType == MsgTypeEnum.notification
        }
        return filtered.toMutableList()
    }

    /**
     * 查询缓存中是否包含指定消息
     */
    fun queryMessageToUuid(uuid: String, showShadow: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs only when messagesData holds a value, starting from the first message of that
            // last posted page; an empty page returns without posting anything.
            messagesData.value?.let { messages ->
                var anchor = messages.firstOrNull() ?: return@let
                messages.run {
                    // This local list shadows the messageList property, so the search never
                    // changes the timeline.
                    val messageList = mutableListOf<IMMessage>()
                    var isFind = false
                    // Walks back five messages at a time, prepending each batch. It stops with
                    // isFind false on an empty batch, or with isFind true on the batch holding the
                    // uuid. For example, a target eight messages back is found in the second
                    // batch, and ten messages are posted.
                    while (true) {
                        val list = NIMClient.getService(MsgService::class.java)
                            .queryMessageListExBlock(
                                anchor, QueryDirectionEnum.QUERY_OLD, 5, true
                            )
                        val msg = list.firstOrNull { it.uuid == uuid }
                        if (list.size == 0) {
                            break
                        } else if (msg != null) {
                            isFind = true
                            messageList.addAll(0, list)
                            break
                        } else {
                            messageList.addAll(0, list)
                            // The first element of the batch becomes the next anchor, so the
                            // following query continues below it.
                            anchor = list.get(0)
                        }
                    }
                    if (isFind) {
                        // Posts only the fetched batches as the new page, then the jump target;
                        // messageList is left as it was.
                        messagesData.postValue(messageList)
                        val data = JumpIMMessage()
                        data.uuid = uuid
                        data.isShowShadow = showShadow
                        jumpMessage.postValue(data)
                    } else {
                        // Null tells observers the uuid was not found before the history ran out.
                        jumpMessage.postValue(null)
                    }
                }
            }
        }
    }

    /**
     * Sends with a fresh CustomMessageConfig whose push is off, replacing any config already set,
     * and with the resend flag false. The outcome only reaches the user through
     * SendMessageCallback.
     */
    fun sendMessage2(message: IMMessage) {
        val config = CustomMessageConfig()
        config.enablePush = false // 不推送
        message.config = config
        // 进行发送操作
        val msgService = NIMClient.getService(MsgService::class.java)
        msgService.sendMessage(message, false).setCallback(SendMessageCallback())
    }

    fun setAnchorTime(anchorTime: Long?) {
        this.anchorTime = anchorTime
    }

    fun setSession(sessionId: String, sessionType: SessionTypeEnum) {
        this.sessionId = sessionId
        this.sessionType = sessionType
    }

    fun loadAtaUuids() {
        // When a stored uuid list exists for this session, only its first entry is posted.
        NIMSPUtils.getAtaMessageUuidList(sessionId)?.let { list -> ataMessageUuid.postValue(list.first()) }
    }

    /**
     * Builds, but does not send, a custom message holding one grey, size-14 line of rules text.
     * Its status is set to success so the message can be shown as if already delivered.
     */
    fun createNoticeMessage(): IMMessage {
        val msgAttachment = OfficialTextPacket()
        val officialTextList = OfficialTextList()
        var officialTextChild = OfficialTextChild()
        officialTextChild.text = "家族聊天室禁止发布低俗色情、敏感涉政等违规信息，禁止发布广告。一经发现，将按照平台规则予以封号、解散等处罚！"
        officialTextChild.textColor = "#82787E"
        officialTextChild.textSize = 14f
        val officialTextChildList: Array<OfficialTextChild> = arrayOf(officialTextChild)
        officialTextList.content = arrayListOf(*officialTextChildList)
        msgAttachment.officialTextList = officialTextList
        val message = MessageBuilder.createCustomMessage(sessionId, sessionType, msgAttachment)
        message.status = MsgStatusEnum.success
        return message
    }
}
