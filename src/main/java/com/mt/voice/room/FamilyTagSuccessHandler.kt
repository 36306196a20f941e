/*
 * Stores a successful family-tag fetch by assigning the response data to the view model's
 * familyTags, replacing whatever list was there before.
 */
package com.mt.voice.room

import com.cts.ihttp.bean.live.voiceroom.FamilyTagBean
import com.cts.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

internal class FamilyTagSuccessHandler(
    private val viewModel: VoiceRoomViewModel
) : (CoroutineScope, ApiResult.Success<List<FamilyTagBean>>) -> Unit {
    override operator fun invoke(
        scope: CoroutineScope,
        it: ApiResult.Success<List<FamilyTagBean>>
    ) {
        viewModel.familyTags.value = it.data
    }
}
