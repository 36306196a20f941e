/*
 * Stores a successful online-list fetch by assigning its RoomOnlineBean data to the view model's
 * roomOnlineResult, replacing any earlier result.
 */
package com.mt.voice.room

import com.cts.ihttp.bean.live.voiceroom.RoomOnlineBean
import com.cts.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

internal class OnlineListSuccessHandler(
    private val viewModel: VoiceRoomViewModel
) : (CoroutineScope, ApiResult.Success<RoomOnlineBean>) -> Unit {
    override operator fun invoke(
        scope: CoroutineScope,
        it: ApiResult.Success<RoomOnlineBean>
    ) {
        viewModel.roomOnlineResult.value = it.data
    }
}
