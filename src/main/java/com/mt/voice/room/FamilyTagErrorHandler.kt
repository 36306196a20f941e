/*
 * Turns a failed family-tag fetch into an ErrorMsg of its code and message on errorMsg, the same
 * field FollowRoomErrorHandler writes.
 */
package com.mt.voice.room

import com.cts.ihttp.base.ErrorMsg
import com.cts.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

internal class FamilyTagErrorHandler(
    private val viewModel: VoiceRoomViewModel
) : (CoroutineScope, ApiResult.Error) -> Unit {
    override operator fun invoke(
        scope: CoroutineScope,
        error: ApiResult.Error
    ) {
        viewModel.errorMsg.value = ErrorMsg(error.code, error.mes)
    }
}
