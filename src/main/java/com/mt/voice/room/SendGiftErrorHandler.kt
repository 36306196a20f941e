/*
 * Gift failure callback that packs the gift id and count with the error's code and message into an
 * IGiftBean and posts it to giftBeanResult.
 */
package com.mt.voice.room

import com.cts.ihttp.bean.family.IGiftBean
import com.cts.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

class SendGiftErrorHandler(
    private val viewModel: VoiceRoomViewModel,
    private val giftId: String,
    private val giftNum: Int
) : (CoroutineScope, ApiResult.Error) -> Unit {
    override fun invoke(scope: CoroutineScope, error: ApiResult.Error) {
        val iGiftBean = IGiftBean(giftId, giftNum, error.code, error.mes)
        viewModel.giftBeanResult.postValue(iGiftBean)
    }
}
