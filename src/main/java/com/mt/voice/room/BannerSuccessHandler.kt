/*
 * Stores a successful activity fetch by assigning the response data to the view model's
 * activityList, replacing whatever list was there before.
 */
package com.mt.voice.room

import com.cts.ihttp.bean.common.ActivityBean
import com.cts.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

internal class BannerSuccessHandler(
    private val viewModel: VoiceRoomViewModel
) : (CoroutineScope, ApiResult.Success<List<ActivityBean>>) -> Unit {
    override operator fun invoke(
        scope: CoroutineScope,
        it: ApiResult.Success<List<ActivityBean>>
    ) {
        viewModel.activityList.value = it.data
    }
}
