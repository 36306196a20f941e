/*
 * Start-room failure callback that wraps the error code and message in an ErrorMsg and posts it to
 * the view model's closeRoomError.
 */
package com.mt.voice.room

import com.cts.ihttp.base.ErrorMsg
import com.cts.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

class StartRoomErrorHandler(
    private val viewModel: VoiceRoomViewModel
) : (CoroutineScope, ApiResult.Error) -> Unit {
    override fun invoke(scope: CoroutineScope, error: ApiResult.Error) {
        viewModel.closeRoomError.postValue(ErrorMsg(error.code, error.mes))
    }
}
