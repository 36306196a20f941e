/*
 * Sends the follow or unfollow call for the room id held by VoiceRoomManager by passing the built
 * params, FollowRoomRequest and both handlers to executeWithBuvIdTest.
 */
package com.mt.voice.room

import app.voice.room.VoiceRoomManager
import com.beltetix.quyouchat.net.request.executeWithBuvIdTest
import app.http.core.client.ApiClient

internal class FollowRoomCoroutine(
    private val flag: Boolean,
    private val viewModel: VoiceRoomViewModel
) {
    suspend fun run() {
        val params = ApiClient.instance().redBagParams().also {
            it.put("roomid", VoiceRoomManager.instance.roomId ?: "")
            // "1" follows the room, "0" unfollows it
            it.put("type", if (flag) "1" else "0")
        }
        // The same flag goes to the success handler, so toggleState is set to what was requested.
        executeWithBuvIdTest(
            params,
            FollowRoomRequest(),
            FollowRoomSuccessHandler(viewModel, flag),
            FollowRoomErrorHandler(viewModel)
        )
    }
}
