/*
 * Start-room success callback that posts the response's StartRoomBean to startRoomResult;
 * postValue lets it run from a background thread.
 */
package com.mt.voice.room

import com.cts.ihttp.bean.live.voiceroom.StartRoomBean
import com.cts.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

class StartRoomSuccessHandler(
    private val viewModel: VoiceRoomViewModel
) : (CoroutineScope, ApiResult.Success<StartRoomBean>) -> Unit {
    override fun invoke(scope: CoroutineScope, response: ApiResult.Success<StartRoomBean>) {
        viewModel.startRoomResult.postValue(response.data)
    }
}
