/*
 * Sends one gift request for the current voice room. send() packs recipients, gift, count and
 * flags into params and runs SendGiftRequest through executeWithBuvIdTest. Success goes to
 * SendGiftSuccessHandler. Failure goes to SendGiftErrorHandler, together with giftId and giftNum.
 */
package com.mt.voice.room

import com.beltetix.quyouchat.net.request.executeWithBuvIdTest
import app.http.core.client.ApiClient
import app.voice.room.VoiceRoomManager

class SendGiftAction(
    private val tuids: String,
    private val giftId: String,
    private val giftNum: Int,
    private val isAll: Boolean,
    private val source: Int,
    private val viewModel: VoiceRoomViewModel
) {
    suspend fun send() {
        executeWithBuvIdTest(params = ApiClient.getInstance().newParams().apply {
            put("tuids", tuids)
            put("roomid", VoiceRoomManager.getManager().roomId ?: "")
            put("giftId", giftId)
            // The count is sent as decimal text, so 5 becomes "5".
            put("giftNum", giftNum.toString())
            put("is_all", if (isAll) "1" else "0")
            // Only source 1 or 2 adds a from key; any other value, such as 0, sends no from at
            // all.
            when (source) {
                1 -> put("from", "nobility")
                2 -> put("from", "bag")
            }
        }, request = SendGiftRequest(), onSuccess = SendGiftSuccessHandler(viewModel), onError = SendGiftErrorHandler(viewModel, giftId, giftNum))
    }
}
