/*
 * Sends a greeting to a target user and reacts to the server result. Code 1 shows the message and
 * runs the caller's success callback, and code 33 may open a real-person verification dialog. Any
 * other code, or a network failure, only shows a toast.
 */
package com.beltetix.quyouchat.greet

import android.content.Context
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.bean.http.GreetResponse
import com.beltetix.quyouchat.dialog2.RealPersonAuthDialog
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler

class GreetApi {

    companion object {
        /**
         * Starts from the shared auth parameters and adds the greeting id and target uid before
         * posting.
         */
        fun sendGreet(context: Context, id: String, tuid: String, success: () -> Unit) {
            // 打招呼接口
            val params = ChatUtils.getAuthParams()
            params["greet_id"] = id
            params["tuid"] = tuid
            SignedApi.post(
                ServerUrls.getApiUrl("/social/autoreply/greet"),
                params,
                GreetCallback(success, context, GreetResponse::class.java)
            )
        }

        /**
         * Holds the caller context for the verification dialog and the success action, which runs
         * only for result 1.
         */
        class GreetCallback(private val success: () -> Unit, private val context: Context, c: Class<GreetResponse>) :
            JsonHttpResponseHandler(c) {
            override fun onFailure(throwable: Throwable) {
                ChatUtils.showNetworkUnstableToast()
            }

            override fun onSuccess(response: HttpBaseResponse) {
                when (response.result) {
                    //打招呼	成功
                    1 -> {
                        ChatUtils.showToast(response.msg)
                        success.invoke()
                    }
                    33 -> {
                        val greetResponse = response as GreetResponse
                        // Without data, no dialog appears and nothing is shown for this code.
                        greetResponse.data?.let {
                            val dialog = RealPersonAuthDialog(context, greetResponse.msg)
                            // realpersonverify 2 selects reason 1; any other value selects reason
                            // 0.
                            if (greetResponse.data.realpersonverify == 2) {
                                dialog.setReason(1)
                            } else {
                                dialog.setReason(0)
                            }
                            dialog.show()
                        }
                    }
                    // Code 35 gets the same toast as any unlisted code.
                    35 -> {
                        ChatUtils.showToast(response.msg)
                    }
                    else -> {
                        ChatUtils.showToast(response.msg)
                    }
                }
            }
        }
    }
}
