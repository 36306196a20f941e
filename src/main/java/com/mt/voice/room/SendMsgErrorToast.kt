/*
 * Message failure callback, a single stateless object, that shows the error message as a toast.
 */
package com.mt.voice.room

import com.cts.ihttp.result.ApiResult
import com.beltetix.quyouchat.util2.showToast
import kotlinx.coroutines.CoroutineScope

object SendMsgErrorToast : (CoroutineScope, ApiResult.Error) -> Unit {
    override fun invoke(scope: CoroutineScope, error: ApiResult.Error) {
        error.mes.showToast()
    }
}
