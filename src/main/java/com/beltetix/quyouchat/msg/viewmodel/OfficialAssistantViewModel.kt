/*
 * Loads and watches the peer-to-peer history of session "10005": queryList pages stored messages
 * on an IO coroutine into messages and hasMore, while receiveObserver, once registered through
 * observeReceiveMessages, pushes newly received messages from that session into latestMessage.
 * Paging relies on messages holding the last loaded page.
 */
package com.beltetix.quyouchat.msg.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.beltetix.quyouchat.chat.span.ChatHelper
import com.beltetix.quyouchat.upload.base.BaseViewModel
import com.beltetix.quyouchat.upload.base.SingleLiveEvent
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OfficialAssistantViewModel(application: Application) : BaseViewModel(application) {
    val messages = SingleLiveEvent<List<IMMessage>>()
    val hasMore = SingleLiveEvent<Boolean>()
    val latestMessage = SingleLiveEvent<IMMessage>()
    /**
     * Each message in a received batch that passes isOfficialMessage is set in turn, so the last
     * match in a batch is the value left behind; a null batch is ignored.
     */
    private val receiveObserver: Observer<List<IMMessage>> = object : Observer<List<IMMessage>> {
        override fun onEvent(messages: List<IMMessage>?) {
            if (messages != null) {
                for (message in messages) {
                    if (isOfficialMessage(message)) {
                        latestMessage.value = message
                    }
                }
            }
        }
    }

    fun reportEntry() {
        ChatHelper.clearP2pHistory("10005")
    }

    /**
     * 是否为公众号消息
     */
    protected fun isOfficialMessage(message: IMMessage): Boolean {
        return message.sessionType == SessionTypeEnum.P2P && message.sessionId != null && message.sessionId == "10005"
    }

    /**
     * 查询消息列表
     */
    fun queryList(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            var anchor: IMMessage? = null
            // Type 0 starts from an empty message with time 0. Any other type continues from the
            // first message of the current page. If no page is loaded yet, anchor stays null and
            // nothing is posted.
            if (type == 0) {
                anchor =
                    MessageBuilder.createEmptyMessage("10005", SessionTypeEnum.P2P, 0)
            } else if (messages.value != null) {
                anchor = messages.value?.get(0)
            }
            if (anchor != null) {
                // This blocks the IO thread for up to 20 messages older than the anchor. The last
                // argument true requests ascending order, so index 0 of the page is its oldest
                // message.
                val list = NIMClient.getService(
                    MsgService::class.java
                )
                    .queryMessageListExBlock(anchor, QueryDirectionEnum.QUERY_OLD, 20, true)
                // An empty page only posts false and keeps the previous messages, while a
                // non-empty page replaces messages rather than appending.
                if (list == null || list.size == 0) {
                    hasMore.postValue(false)
                } else {
                    messages.postValue(list)
                    hasMore.postValue(true)
                }
            }
        }
    }

    /**
     * 注册或注销消息监听
     */
    fun observeReceiveMessages(observe: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(receiveObserver, observe)
    }
}
