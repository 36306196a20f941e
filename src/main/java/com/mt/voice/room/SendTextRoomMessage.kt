/*
 * Sends a text chat message to the current voice room. send() reads the room id and chat room id
 * from VoiceRoomManager and adds the text. It runs SendMsgRequest with SendMsgSuccessHandler and
 * SendMsgErrorToast.
 */
package com.mt.voice.room

import com.beltetix.quyouchat.net.request.executeWithBuvIdTest
import app.http.core.client.ApiClient
import app.voice.room.VoiceRoomManager

class SendTextRoomMessage(private val text: String?, private val viewModel: VoiceRoomViewModel) {
    suspend fun send() {
        executeWithBuvIdTest(params = ApiClient.getInstance().newParams().apply {
            put(
                "roomid",
                VoiceRoomManager.getManager().roomId ?: ""
            )
            // roomInfo may be null; chat_roomid is then sent as an empty string, as msg is for a
            // null text.
            val bean = VoiceRoomManager.getManager().roomInfo
            put("chat_roomid", bean?.chat_roomid ?: "")
            put("msg", text ?: "")
        }, request = SendMsgRequest(), onSuccess = SendMsgSuccessHandler(viewModel), onError = SendMsgErrorToast)
    }
}
