package com.beltetix.quyouchat.net.request

import app.http.core.client.ApiClient
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.common.utils.Logger
import com.cts.ihttp.base.BaseResponse
import com.cts.ihttp.result.ApiResult
import http.request.OkHttpRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Coroutine requests to the app's API through Retrofit (app.api.RoomApi): makes sure the device
 * has its buvid first (SignedApi.fetchBuvId, /trace/getbuvid), sends the params with the device params and the
 * signature added (as SignedApi does), and hands a result-1 answer's data to onSuccess as ApiResult.Success, anything else —
 * or a failed call — to onError as ApiResult.Error(code, mes, data). Both callbacks run on the
 * main thread. Call it from a coroutine on Dispatchers.IO.
 */
suspend fun <T> executeWithBuvIdTest(
    params: Map<String, String>,
    request: suspend (Retrofit, Map<String, String>) -> BaseResponse<T>,
    onSuccess: CoroutineScope.(ApiResult.Success<T>) -> Unit = {},
    onError: CoroutineScope.(ApiResult.Error) -> Unit = {}
) {
    val outcome: Any = try {
        val retrofit = RetrofitHolder.retrofit()
        SignedApi.fetchBuvId()
        val form = HashMap(params)
        SignedApi.addDeviceParams(form)
        val response = request(retrofit, SignedApi.sign(form))
        if (response.result == 1) response
        else ApiResult.Error(response.result, response.msg ?: "", "")
    } catch (e: Exception) {
        Logger.getInstance().logError("executeWithBuvIdTest", e)
        ApiResult.Error(-1, "网络不稳定", e.toString())
    }
    withContext(Dispatchers.Main) {
        @Suppress("UNCHECKED_CAST")
        if (outcome is ApiResult.Error) onError(outcome)
        else onSuccess(ApiResult.Success((outcome as BaseResponse<T>).data as T))
    }
}

/** The same, on the params it is called on: `params.executeWithBuvIdTest(request, ...)`. */
@JvmName("executeWithBuvIdTestOn")
suspend fun <T> Map<String, String>.executeWithBuvIdTest(
    request: suspend (Retrofit, Map<String, String>) -> BaseResponse<T>,
    onSuccess: CoroutineScope.(ApiResult.Success<T>) -> Unit = {},
    onError: CoroutineScope.(ApiResult.Error) -> Unit = {}
) = executeWithBuvIdTest(this, request, onSuccess, onError)

/** One Retrofit per base URL, on the app's shared OkHttp client. */
internal object RetrofitHolder {
    private var baseUrl: String? = null
    private var retrofit: Retrofit? = null

    @Synchronized
    fun retrofit(): Retrofit {
        val url = ApiClient.getInstance().baseUrl.trimEnd('/') + "/"
        val current = retrofit
        if (current != null && url == baseUrl) return current
        return Retrofit.Builder()
            .baseUrl(url)
            .client(OkHttpRequest.instance.client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .also { retrofit = it; baseUrl = url }
    }
}
