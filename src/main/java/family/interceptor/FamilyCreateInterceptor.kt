/*
 * Router interceptor that stops only the family-create route and asks the server whether the user
 * may go on. It posts a signed request with the shared auth params, and the response handler
 * settles the router callback. Navigation continues only when the server answers 1 and the stored
 * protocol flag is set; otherwise it is interrupted after a dialog or toast. The flag lives in the
 * companion, backed by the "file_settings" preferences.
 */
package family.interceptor

import android.content.Context
import android.view.View
import app.async.ThreadUtils
import app.family.dialog.AgreementDialog
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.beltetix.quyouchat.ActivityStack
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.app.AppContext
import com.beltetix.quyouchat.bean.http.StringResponse
import com.beltetix.quyouchat.common.utils.PrefsStore
import com.beltetix.quyouchat.dialog3.TipsDialog
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler

/**
 * 解决家族流程的拦截器
 */
@Interceptor(priority = 8)
class FamilyCreateInterceptor : IInterceptor {

    /**
     * Reads and writes one boolean under "family_protocol_flags"; it reads false until
     * setProtocolAccepted(true) is called.
     */
    companion object ProtocolStore {
        val isProtocolAccepted: Boolean
            get() = PrefsStore.getInstance(AppContext.getContext(), "file_settings")
                    .get("family_protocol_flags", false) as Boolean

        fun setProtocolAccepted(isChecked: Boolean) {
            PrefsStore.getInstance(AppContext.getContext(), "file_settings")
                    .put("family_protocol_flags", isChecked)
        }
    }

    override fun init(context: Context) {
    }

    /**
     * Only an exact match on the path is checked; every other postcard is passed on unchanged with
     * onContinue.
     */
    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        if (postcard.path.equals("/activity/family/create")) {
            ThreadUtils.runOnMainThread { checkGroupMembership(callback, postcard) }
        } else {
            callback.onContinue(postcard)
        }
    }

    private fun checkGroupMembership(callback: InterceptorCallback, postcard: Postcard) {
        val params = ChatUtils.getAuthParams()
        SignedApi.post(ServerUrls.getApiUrl("/group/group/checkIsGroup"), params, object :
                JsonHttpResponseHandler(StringResponse::class.java) {
            override fun onSuccess(response: HttpBaseResponse) {
                when {
                    // Result -55 shows the server's message in a tips dialog whose confirm button
                    // opens the level web page, then interrupts navigation.
                    response.result == -55 -> {
                        TipsDialog(ActivityStack.getCurrentActivity(), "提示", response.msg,
                                confirmText = "了解等级",
                                confirmListener = View.OnClickListener { v -> openMyLevel(v) }).show()
                        callback.onInterrupt(Throwable())
                    }
                    // Result 1 also needs the accepted protocol flag: without it the agreement
                    // dialog is shown and navigation stops, so the flag must be true on a later
                    // attempt.
                    response.result == 1 -> if (!ProtocolStore.isProtocolAccepted) {
                        ThreadUtils.runOnMainThread { showAgreementDialog() }
                        callback.onInterrupt(Throwable())
                    } else {
                        callback.onContinue(postcard)
                    }
                    else -> {
                        ChatUtils.showToast(response.msg)
                        callback.onInterrupt(Throwable())
                    }
                }
            }
        })
    }

    private fun openMyLevel(v: View) {
        LinkRouter.openWebPage(ActivityStack.getCurrentActivity(),
                "我的等级", ServerUrls.getApiUrl("/event/jump/mylevel"))
    }

    private fun showAgreementDialog() {
        val activity = ActivityStack.getCurrentActivity()
        AgreementDialog(activity).show()
    }

}
