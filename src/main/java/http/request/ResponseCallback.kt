/*
 * Adapts OkHttp's Callback to JsonHttpResponseHandler, turning each outcome into an onSuccess or
 * onFailure call. Every handler call is dispatched through ThreadUtils.runOnMainThread.
 */
package http.request

import android.text.TextUtils
import app.async.ThreadUtils
import com.mt.http.net.JsonHttpResponseHandler
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class ResponseCallback(
    private val handler: JsonHttpResponseHandler,
    private val url: String
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        ThreadUtils.runOnMainThread { notifyFailure(handler, e) }
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            // Only status 200 counts as success, so a 204 takes the error path with the message
            // Http Failed Code : 204.
            if (response.code == 200) {
                // The body is read here on OkHttp's callback thread, before posting, and string()
                // closes it. A null or empty body is reported as a failure rather than passed on.
                val json = response.body?.string()
                if (!TextUtils.isEmpty(json)) {
                    ThreadUtils.runOnMainThread { notifySuccess(handler, url, json) }
                } else {
                    ThreadUtils.runOnMainThread { notifyNullBody(handler) }
                }
            } else {
                ThreadUtils.runOnMainThread { notifyHttpError(handler, response) }
                // This branch never reads the body, so it closes the response itself.
                response.close()
            }
        } catch (e: Exception) {
            // Any exception, such as an IOException while reading the body, ends in a generic
            // failure that drops the cause.
            ThreadUtils.runOnMainThread { notifyException(handler) }
        }
    }

    private fun notifyFailure(handler: JsonHttpResponseHandler, e: IOException) {
        handler.onFailure(e)
    }

    private fun notifySuccess(handler: JsonHttpResponseHandler, url: String, json: String?) {
        // The status is always the fixed 200, passed with the request url, and the third argument
        // is always null.
        handler.onSuccess(200, url, null, json)
    }

    private fun notifyNullBody(handler: JsonHttpResponseHandler) {
        handler.onFailure(Throwable("Http Failed return is null "))
    }

    private fun notifyHttpError(handler: JsonHttpResponseHandler, response: Response) {
        handler.onFailure(Throwable("Http Failed Code : ${response.code}"))
    }

    private fun notifyException(handler: JsonHttpResponseHandler) {
        handler.onFailure(Throwable("Http Failed"))
    }
}
