/*
 * Sends the enter-room call by passing the built params, EnterRoomRequest and both handlers to
 * executeWithBuvIdTest.
 */
package com.mt.voice.room

import app.voice.room.VoiceRoomManager
import com.beltetix.quyouchat.net.request.executeWithBuvIdTest
import app.http.core.client.ApiClient

internal class EnterRoomCoroutine(
    private val from: String?,
    private val viewModel: VoiceRoomViewModel,
    private val flag: Boolean
) {
    suspend fun run() {
        val params = ApiClient.instance().redBagParams().also {
            // The room id is read from VoiceRoomManager when run is called, not at construction; a
            // null id or from is sent as an empty string.
            it.put("roomid", VoiceRoomManager.instance.roomId ?: "")
            it.put("from", from ?: "")
        }
        executeWithBuvIdTest(
            params,
            EnterRoomRequest(),
            EnterRoomSuccessHandler(viewModel, flag),
            EnterRoomErrorHandler(viewModel)
        )
    }
}
