package com.mt.voice.room

import app.http.core.client.ApiClient
import app.voice.room.VoiceRoomManager
import com.beltetix.quyouchat.net.request.executeWithBuvIdTest

/*
 * The suspend steps VoiceRoomViewModel's public calls launch, each one request with its
 * Request / SuccessHandler / ErrorHandler classes beside this file.
 */

/** Sends a text message to the room's chat room. */
internal suspend fun VoiceRoomViewModel.sendTextRoomMessage(message: String?) =
    SendTextRoomMessage(message, this).send()

/** Swipes to the next (true) or previous (false) recommended room. */
internal suspend fun VoiceRoomViewModel.scrollSwitchRoom(micEnabled: Boolean) =
    ScrollSwitchRoom(micEnabled, this).switchRoom()

internal suspend fun VoiceRoomViewModel.sendGiftAction(
    tuid: String,
    giftId: String,
    giftCount: Int,
    isAll: Boolean,
    source: Int
) = SendGiftAction(tuid, giftId, giftCount, isAll, source, this).send()

/**
 * Starts the room (startTalkRoom -> startRoomResult). The create page submits (cover, title), which
 * reach here in that order: tagName is the cover, logoPath the title.
 */
internal suspend fun VoiceRoomViewModel.startRoomCoroutine(tagName: String?, logoPath: String?) {
    val params = ApiClient.getInstance().newParams().apply {
        put("roomid", VoiceRoomManager.getInstance().roomId ?: "")
        put("name", logoPath ?: "")
        put("cover", tagName ?: "")
    }
    executeWithBuvIdTest(params, StartRoomRequest(), StartRoomSuccessHandler(this), StartRoomErrorHandler(this))
}

/** Enters the given room as an audience member (enterRoomResult, or roomError). */
internal suspend fun VoiceRoomViewModel.switchRoomCoroutine(roomId: String) {
    val params = ApiClient.getInstance().newParams().apply {
        put("roomid", roomId)
        put("from", "")
    }
    executeWithBuvIdTest(params, EnterRoomRequest(), EnterRoomSuccessHandler(this, false), EnterRoomErrorHandler(this))
}

/**
 * Updates the room's info: the callers pass the notice as the third argument (logoPath), the
 * title as tagName; it goes out as updateRoomInfo does.
 */
internal fun VoiceRoomViewModel.updateRoomInfoCoroutine(tagName: String?, logoPath: String?, roomId: String?) =
    updateRoomInfo(roomId, tagName, logoPath)

/** Follows (true) or unfollows the current room. */
internal suspend fun VoiceRoomViewModel.followRoomCoroutine(isChecked: Boolean) =
    FollowRoomCoroutine(isChecked, this).run()
