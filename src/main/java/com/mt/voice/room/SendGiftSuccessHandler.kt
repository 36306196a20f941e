/*
 * Gift success callback that posts the response's GiftSend payload to giftSendLiveData; the
 * coroutine scope argument is not used.
 */
package com.mt.voice.room

import com.cts.ihttp.bean.GiftSend
import com.cts.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

class SendGiftSuccessHandler(
    private val viewModel: VoiceRoomViewModel
) : (CoroutineScope, ApiResult.Success<GiftSend>) -> Unit {
    override fun invoke(scope: CoroutineScope, data: ApiResult.Success<GiftSend>) {
        viewModel.giftSendLiveData.postValue(data.data)
    }
}
