/*
 * Holds one shared OkHttp client behind a lazily created singleton and sends form-encoded POST
 * requests through it asynchronously. Each call's outcome goes to a ResponseCallback, which
 * forwards it to the caller's JsonHttpResponseHandler.
 */
package http.request

import com.mt.http.net.JsonHttpResponseHandler
import app.network.cache.CacheInterceptor
import app.network.cache.TempCache
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

class OkHttpRequest private constructor() {
    val jsonMediaType: MediaType = "application/json;charset=UTF-8".toMediaType()
    /**
     * Connect, read and write timeouts are 300 seconds each. Logging is a network interceptor, so
     * it records full bodies as sent on the wire, while CacheInterceptor is an application
     * interceptor and runs once per call.
     */
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(300, TimeUnit.SECONDS)
        .readTimeout(300, TimeUnit.SECONDS)
        .writeTimeout(300, TimeUnit.SECONDS)
        .addNetworkInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
        .addInterceptor(CacheInterceptor(TempCache.instance))
        .build()

    companion object {
        val instance: OkHttpRequest by lazy { OkHttpRequest() }
    }

    fun enqueueRequest(
        url: String,
        map: Map<String, String>,
        handler: JsonHttpResponseHandler
    ) {
        // Map entries with null values are dropped by addAllParams.
        val requestBody = FormBody.Builder().addAllParams(map).build()

        val request = Request.Builder()
            .url(url)
            .post(requestBody)
            .build()

        client.newCall(request).enqueue(ResponseCallback(handler, url))
    }


}
