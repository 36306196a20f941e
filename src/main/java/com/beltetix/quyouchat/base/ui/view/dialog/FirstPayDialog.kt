/*
 * Asks the server whether to show a first-payment prompt and, when the answer is yes, shows a
 * content-sized dialog whose image opens a reward page in a webview. showPayDialog is the entry
 * point. It posts to /pay/newPayDialog and builds the dialog only inside the success callback.
 */
package com.beltetix.quyouchat.base.ui.view.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.bean.http.IntResponse
import com.beltetix.quyouchat.dialog3.BaseDialog
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.api.SignedApi
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import java.lang.ref.WeakReference

class FirstPayDialog(context: Context) : BaseDialog(context) {

    override fun getLayoutRes(): Int {
        return LayoutRes.dialog_first_pay_layout
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    init {
        setCanceledOnTouchOutside(true)
        // Opens the payAward URL through LinkRouter, with the context wrapped in a WeakReference,
        // and then closes the dialog.
        findViewById<ImageView>(ViewIds.dialog_first_pay_go).setOnClickListener {
            LinkRouter.handleLink(
                WeakReference(
                    context
                ), "webview", ServerUrls.getApiUrl("/event/jump/payAward")
            )
            dismiss()
        }
    }

    companion object {
        fun showPayDialog(context: Context) {
            val url = ServerUrls.getApiUrl("/pay/newPayDialog")
            SignedApi.postDefault(url, object : JsonHttpResponseHandler(IntResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    super.onSuccess(response)
                    // Both the result code and the data must equal 1; any other value shows
                    // nothing. The cast relies on the handler having been built for IntResponse.
                    if (response.getResult() == 1 && (response as IntResponse).data == 1) {
                        //弹窗
                        FirstPayDialog(context).show()
                    }
                }
            })
        }
    }
}
