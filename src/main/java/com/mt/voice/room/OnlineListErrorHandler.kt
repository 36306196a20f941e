/*
 * Ignores a failed online-list fetch: invoke drops scope and error, so roomOnlineResult keeps its
 * last value.
 */
package com.mt.voice.room

import com.cts.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

internal object OnlineListErrorHandler : (CoroutineScope, ApiResult.Error) -> Unit {
    override operator fun invoke(
        scope: CoroutineScope,
        error: ApiResult.Error
    ) {
    }
}
