/*
 * Handles the answer to the join application posted by postApplyAddGroup. It first reports the raw
 * result code to the caller's callback and then toasts the server message. Network failures only
 * show a toast and leave the callback uncalled.
 */
package app.family.service

import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.family.bean.FamilyHttpResponse
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler

class ApplyGroupCallback(private val callback: Function1<Int?, Unit>, c: Class<FamilyHttpResponse>) :
    JsonHttpResponseHandler(c) {
    override fun onFailure(e: Throwable) {
        ChatUtils.showNetworkUnstableToast()
    }

    override fun onSuccess(httpBaseResponse: HttpBaseResponse) {
        // The caller gets the code before any toast, for every successful response, including
        // error codes such as -99.
        this.callback(httpBaseResponse.getResult())
        when (httpBaseResponse.getResult()) {
            1 -> {
                val response = httpBaseResponse as FamilyHttpResponse
                ChatUtils.showToast(response.msg)
            }
            -99 -> ChatUtils.showToast(httpBaseResponse.getMsg())
            else -> ChatUtils.showToast(httpBaseResponse.getMsg())
        }
    }
}
