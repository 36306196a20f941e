/*
 * Error callback that wraps an error's code and message in an ErrorMsg and posts it to the view
 * model's errorMsg.
 */
package com.mt.voice.room

import com.cts.ihttp.base.ErrorMsg
import com.cts.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

class OnErrorHandler(
    private val viewModel: VoiceRoomViewModel
) : (CoroutineScope, ApiResult.Error) -> Unit {
    override fun invoke(scope: CoroutineScope, error: ApiResult.Error) {
        viewModel.errorMsg.postValue(ErrorMsg(error.code, error.mes))
    }
}
