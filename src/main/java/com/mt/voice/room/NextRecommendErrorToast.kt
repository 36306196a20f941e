/*
 * Error callback that shows the error's message text as a toast; being an object, it is one shared
 * stateless instance, and it ignores the scope.
 */
package com.mt.voice.room

import com.cts.ihttp.result.ApiResult
import com.beltetix.quyouchat.util2.showToast
import kotlinx.coroutines.CoroutineScope

object NextRecommendErrorToast : (CoroutineScope, ApiResult.Error) -> Unit {
    override fun invoke(coroutineScope: CoroutineScope, error: ApiResult.Error) {
        error.mes.showToast()
    }
}
