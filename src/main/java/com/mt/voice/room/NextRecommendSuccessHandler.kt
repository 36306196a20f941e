/*
 * Success callback that hands the EnterRoomBean from a next-recommend response to the view model's
 * enterRoomSnapshot.
 */
package com.mt.voice.room

import com.cts.ihttp.bean.live.voiceroom.EnterRoomBean
import com.cts.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

class NextRecommendSuccessHandler(
    private val viewModel: VoiceRoomViewModel
) : (CoroutineScope, ApiResult.Success<EnterRoomBean>) -> Unit {
    override fun invoke(coroutineScope: CoroutineScope, success: ApiResult.Success<EnterRoomBean>) {
        // postValue can be called off the main thread; observers get the value later, and quick
        // repeats may keep only the latest.
        viewModel.enterRoomSnapshot.postValue(success.data)
    }
}
