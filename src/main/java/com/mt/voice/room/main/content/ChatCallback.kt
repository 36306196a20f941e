/*
 * Holds the chat message list, which can be appended, read back as a possibly null list and
 * cleared, plus onStart, onResume and onStop hooks.
 */
package com.mt.voice.room.main.content

import com.cts.ihttp.bean.live.voiceroom.ChatBean

interface ChatCallback {
    fun addChatMessage(bean: ChatBean?)

    fun getChatMessages(): List<ChatBean>?

    fun clearChatMessages()


    fun onStart()
    fun onResume()
    fun onStop()
}
