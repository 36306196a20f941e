/*
 * Message success callback that posts the untyped response body to objectLiveData and then clears
 * the shared LiveRoomHolder instance.
 */
package com.mt.voice.room

import com.cts.ihttp.result.ApiResult
import com.beltetix.quyouchat.live.state.LiveRoomHolder
import kotlinx.coroutines.CoroutineScope

class SendMsgSuccessHandler(
    private val viewModel: VoiceRoomViewModel
) : (CoroutineScope, ApiResult.Success<Any>) -> Unit {
    override fun invoke(scope: CoroutineScope, data: ApiResult.Success<Any>) {
        viewModel.objectLiveData.postValue(data.data)
        LiveRoomHolder.getInstance().clear()
    }
}
