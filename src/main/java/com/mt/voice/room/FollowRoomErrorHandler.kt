/*
 * Turns a failed follow or unfollow into an ErrorMsg of its code and message on errorMsg;
 * toggleState is left unchanged.
 */
package com.mt.voice.room

import com.cts.ihttp.base.ErrorMsg
import com.cts.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

internal class FollowRoomErrorHandler(
    private val viewModel: VoiceRoomViewModel
) : (CoroutineScope, ApiResult.Error) -> Unit {
    override operator fun invoke(
        scope: CoroutineScope,
        error: ApiResult.Error
    ) {
        viewModel.errorMsg.value = ErrorMsg(error.code, error.mes)
    }
}
