/*
 * Keeps a per-pair chat status record, keyed by a "my" uid and a "to" uid, with a chat history
 * counter and a text/audio status flag. Incoming IM messages update these records on a background
 * thread. The check methods also read on a background thread and then report an isFirst flag to
 * their listener on the main thread. The other methods create, overwrite or increment records
 * asynchronously. All database access goes through one ChatStatusDao held by the lazily built
 * singleton.
 */
package com.beltetix.quyouchat.chatstatus

import app.async.ThreadUtils
import com.beltetix.quyouchat.app.AppContext
import com.beltetix.quyouchat.app2.AppConfig as UserSessionHolder
import com.beltetix.quyouchat.common.utils.Logger
import com.beltetix.quyouchat.database.chatstatus.ChatStatus
import com.beltetix.quyouchat.database.chatstatus.ChatStatusDao
import com.beltetix.quyouchat.database.chatstatus.ChatStatusDataBase
import com.netease.nim.uikit.bean.SystemMessageConfig
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

class ChatStatusHelper private constructor(){

    companion object {
        /**
         * Kotlin's default synchronized lazy builds the helper once, on first access, and the DAO
         * is fetched at that moment.
         */
        val instance: ChatStatusHelper by lazy {
            ChatStatusHelper()
        }

        /**
         * 处理im的消息
         */
        fun onMessagesReceived(messages: List<IMMessage>?) {
            // Messages are handled one after another off the main thread, and each one does its
            // own read, change and save.
            ThreadUtils.executeAsync {
                messages?.apply {
                    for (message in this) {
                        // Only messages with history enabled, from sessions that are not official
                        // ids, change any record.
                        if (message.config?.enableHistory == true && !SystemMessageConfig.isOfficialId(
                                message.sessionId
                            )
                        ) {
                            // The record is keyed by the current user's gender as text for myUid
                            // and by the message's sessionId for toUid. When no row exists,
                            // getChatStatus returns a fresh, unsaved object.
                            val chatStatus: ChatStatus = instance.getChatStatus(
                                UserSessionHolder.getInstance().gender.toString(),
                                message.sessionId
                            )
                            // When isGenderString is false for the sender's account, a text or
                            // audio message sets textAudioStatus to 1. Other message types leave
                            // the flag alone.
                            if (!UserSessionHolder.getInstance()
                                    .isGenderString(message.fromAccount)
                            ) {
                                if (message.msgType == MsgTypeEnum.text || message.msgType == MsgTypeEnum.audio) {
                                    chatStatus.textAudioStatus = 1
                                }
                            }
                            //相互记录聊天数据
                            chatStatus.chatHistory = chatStatus.chatHistory + 1
                            // Both found and newly built records go to save, so the first message
                            // creates the row and later messages update it.
                            instance.chatStatusDao.save(chatStatus)
                        }
                    }
                }
            }
        }
    }

    /**
     * The `!!` throws a NullPointerException if getDatabase or getChatStatusDao returns null. That
     * makes building the singleton fail.
     */
    private val chatStatusDao: ChatStatusDao =
        ChatStatusDataBase.getDatabase(AppContext.getContext())?.getChatStatusDao()!!


    /**
     * 获取数据
     */
    fun getChatStatus(myuid: String, touid: String): ChatStatus {
        // A missing row yields an object with only the two uids set and constructor defaults for
        // everything else. It is not written to the database here.
        return chatStatusDao.findByUids(myuid,touid) ?: ChatStatus(myUid = myuid, toUid = touid)
    }

    //查看聊天记录
    fun checkChatHistory(myuid: String, touid: String,listener:((isFirst:Boolean)->Unit)) {
        ThreadUtils.executeAsync {
            val chatStatus: ChatStatus? = chatStatusDao.findByUids(myuid, touid)
            Logger.getInstance().log("ChatStatusHelper","query chatHistory ${chatStatus?.chatHistory} message from db where my_uid = $myuid and to_uid =$touid")
            ThreadUtils.runOnMainThread {
                chatStatus?.apply {
                    // For example, chatHistory 3 reports isFirst false. A value of 0, or a missing
                    // row, reports true.
                    if (this.chatHistory > 0) { //当前有聊天数据
                        listener.invoke(false)
                    } else {
                        listener.invoke(true)
                    }
                }?:run {
                    listener.invoke(true)
                }
            }
        }
    }

    //查看文本和语音的状态是不是第一次
    fun checkTextAudioStatus(myuid: String, touid: String,listener:((isFirst:Boolean)->Unit)) {
        ThreadUtils.executeAsync {
            val chatStatus: ChatStatus? = chatStatusDao.findByUids(myuid, touid)
            Logger.getInstance().log("ChatStatusHelper","query text_audio_status ${chatStatus?.textAudioStatus} message from db where my_uid = $myuid and to_uid =$touid")
            ThreadUtils.runOnMainThread {
                chatStatus?.apply {
                    // A stored 0 reports isFirst false. Any other value, such as the 1 set for
                    // received text or audio, reports true. A missing row also reports false.
                    if (chatStatus.textAudioStatus==0) {
                        listener.invoke(false)
                    } else {
                        listener.invoke(true)
                    }
                }?:run {
                    listener.invoke(false)
                }
            }
        }
    }

    //增加个人聊天记录
    fun addChatHistory(myuid: String, touid: String,count:Int) {
        ThreadUtils.executeAsync {
            Logger.getInstance().log("ChatStatusHelper","add $count message to db where my_uid = $myuid and to_uid =$touid")
            val chatStatus: ChatStatus? = chatStatusDao.findByUids(myuid, touid)
            // Only an existing row is incremented, for example 5 with count 2 becomes 7. When
            // there is no row, nothing is saved.
            chatStatus?.apply {
                chatHistory = chatHistory + count
                chatStatusDao.save(this)
            }
        }
    }

    //插入数据
    fun insertChatStatus(chatStatus: ChatStatus) {
        ThreadUtils.executeAsync {
            Logger.getInstance().log("ChatStatusHelper","insert ChatStatus my_uid = ${chatStatus.myUid} and to_uid = ${chatStatus.toUid} and " +
                    "status chat_history =${chatStatus.chatHistory} and text_audio_status = ${chatStatus.textAudioStatus}")
           chatStatusDao.save(chatStatus)
        }
    }

    //修改文本音频状态
    fun updateTextAudioStatus(myuid: String, touid: String,contentType:Int) {
        ThreadUtils.executeAsync {
            Logger.getInstance().log("ChatStatusHelper","update text_audio_status =  $contentType message to db  where my_uid = $myuid and to_uid =$touid")
            val chatStatus: ChatStatus? = chatStatusDao.findByUids(myuid, touid)
            val newChatStatus: ChatStatus
            // An existing row keeps its chat history and gets the new flag. Otherwise a new record
            // is built with only the uids and the flag.
            if (chatStatus!==null) {
                newChatStatus = chatStatus
                newChatStatus.textAudioStatus = contentType
            } else {
               newChatStatus =  ChatStatus(
                    myUid = myuid, toUid = touid,
                    textAudioStatus = contentType
                )
            }
            chatStatusDao.save(newChatStatus)
        }
    }

}
