package com.beltetix.quyouchat.net.request

import app.api.RoomApi
import app.http.core.client.ApiClient
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.common.utils.Logger
import com.beltetix.quyouchat.common.utils.PrefsStore
import com.beltetix.quyouchat.app.AppContext
import com.cts.ihttp.base.BaseResponse
import com.cts.ihttp.result.ApiResult
import http.request.OkHttpRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import n.u
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Coroutine requests to the app's API through Retrofit (app.api.RoomApi): makes sure the device
 * has its buvid first (/trace/getbuvid), sends the params with the device params and the
 * signature added (as SignedApi does), and hands a result-1 answer to onSuccess, anything else —
 * or a failed call — to onError as ApiResult.Error(code, mes, data). Both callbacks run on the
 * main thread. Call it from a coroutine on Dispatchers.IO.
 */
suspend fun <T> executeWithBuvIdTest(
    params: Map<String, String>,
    request: suspend (u, Map<String, String>) -> BaseResponse<T>,
    onSuccess: (BaseResponse<T>) -> Unit = {},
    onError: (ApiResult.Error) -> Unit = {}
) {
    val outcome: Any = try {
        val retrofit = RetrofitHolder.retrofit()
        ensureBuvId(retrofit)
        val form = HashMap(params)
        SignedApi.addDeviceParams(form)
        val response = request(u(retrofit), SignedApi.sign(form))
        if (response.result == 1) response
        else ApiResult.Error(response.result, response.msg ?: "", "")
    } catch (e: Exception) {
        Logger.getInstance().logError("executeWithBuvIdTest", e)
        ApiResult.Error(-1, "网络不稳定", e.toString())
    }
    withContext(Dispatchers.Main) {
        @Suppress("UNCHECKED_CAST")
        if (outcome is ApiResult.Error) onError(outcome) else onSuccess(outcome as BaseResponse<T>)
    }
}

/** The same, on the params it is called on: `params.executeWithBuvIdTest(request, ...)`. */
@JvmName("executeWithBuvIdTestOn")
suspend fun <T> Map<String, String>.executeWithBuvIdTest(
    request: suspend (u, Map<String, String>) -> BaseResponse<T>,
    onSuccess: (BaseResponse<T>) -> Unit = {},
    onError: (ApiResult.Error) -> Unit = {}
) = executeWithBuvIdTest(this, request, onSuccess, onError)

private suspend fun ensureBuvId(retrofit: Retrofit) {
    if (!SignedApi.buvid.isNullOrEmpty()) return
    val form = HashMap<String, String>()
    SignedApi.addDeviceParams(form)
    val answer = retrofit.create(RoomApi::class.java).getBuvId(SignedApi.sign(form))
    val id = answer.data?.buvid
    if (answer.result == 1 && !id.isNullOrEmpty()) {
        SignedApi.buvid = id
        PrefsStore.getInstance(AppContext.getContext(), "app_net_work_sp").put("buvid", id)
        SignedApi.updatePackages()
    }
}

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
