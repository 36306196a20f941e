/*
 * Turns a failed enter-room call into an ErrorMsg of its code and message, set on roomError rather
 * than the errorMsg field other handlers use.
 */
package com.mt.voice.room

import com.cts.ihttp.base.ErrorMsg
import com.cts.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

internal class EnterRoomErrorHandler(
    private val viewModel: VoiceRoomViewModel
) : (CoroutineScope, ApiResult.Error) -> Unit {
    override operator fun invoke(
        scope: CoroutineScope,
        error: ApiResult.Error
    ) {
        viewModel.roomError.value = ErrorMsg(error.code, error.mes)
    }
}
