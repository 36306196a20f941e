/*
 * Asks the server for a neighbouring talk room. switchRoom() builds the params and runs
 * NextRecommendRequest through executeWithBuvIdTest. The result goes to
 * NextRecommendSuccessHandler and the error text to NextRecommendErrorToast.
 */
package com.mt.voice.room

import com.beltetix.quyouchat.net.request.executeWithBuvIdTest
import app.http.core.client.ApiClient
import app.voice.room.VoiceRoomManager

class ScrollSwitchRoom(
    private val isNext: Boolean,
    private val viewModel: VoiceRoomViewModel
) {
    suspend fun switchRoom() {
        executeWithBuvIdTest(
            params = ApiClient.getInstance().newParams().apply {
                put(
                    "roomid", VoiceRoomManager.getManager().roomId ?: ""
                )
                // isNext true maps to next_type "0" and false to "1".
                put("next_type", if (isNext) "0" else "1")
                put("type", "hot")
            },
            request = NextRecommendRequest(),
            onSuccess = NextRecommendSuccessHandler(viewModel),
            onError = NextRecommendErrorToast
        )
    }
}
