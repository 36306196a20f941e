/*
 * Ignores a failed activity fetch: invoke drops both scope and error, leaving view-model state
 * untouched.
 */
package com.mt.voice.room

import com.cts.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

internal object BannerErrorHandler : (CoroutineScope, ApiResult.Error) -> Unit {
    override operator fun invoke(
        scope: CoroutineScope,
        error: ApiResult.Error
    ) {
    }
}
