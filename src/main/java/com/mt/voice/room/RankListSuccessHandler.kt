/*
 * Stores a successful rank fetch by assigning its RankBean data to the view model's rankResult,
 * replacing any earlier value.
 */
package com.mt.voice.room

import com.cts.ihttp.bean.live.voiceroom.RankBean
import com.cts.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

internal class RankListSuccessHandler(
    private val viewModel: VoiceRoomViewModel
) : (CoroutineScope, ApiResult.Success<RankBean>) -> Unit {
    override operator fun invoke(
        scope: CoroutineScope,
        it: ApiResult.Success<RankBean>
    ) {
        viewModel.rankResult.value = it.data
    }
}
