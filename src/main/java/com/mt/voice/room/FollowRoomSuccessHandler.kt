/*
 * Confirms a follow change by setting toggleState to the requested flag and showing a toast.
 */
package com.mt.voice.room

import com.cts.ihttp.result.ApiResult
import com.beltetix.quyouchat.util2.ChatUtils
import kotlinx.coroutines.CoroutineScope

internal class FollowRoomSuccessHandler(
    private val viewModel: VoiceRoomViewModel,
    private val flag: Boolean
) : (CoroutineScope, ApiResult.Success<Any>) -> Unit {
    override operator fun invoke(
        scope: CoroutineScope,
        it: ApiResult.Success<Any>
    ) {
        viewModel.toggleState.value = flag
        // The toast is picked by flag, the same value that chose type "1" or "0" in the request.
        if (flag) {
            ChatUtils.showToast("已收藏")
        } else {
            ChatUtils.showToast("已取消收藏")
        }
    }
}
