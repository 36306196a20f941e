/*
 * Reports the outcome of sendMessage2 to the user. Success is only logged at debug level, while
 * failure shows a toast and logs an error. Codes 7101 and 20003 get fixed messages, other codes
 * show their number, and an exception shows a network notice.
 */
package family.viewmodel

import com.beltetix.quyouchat.common.utils.Logger
import com.beltetix.quyouchat.util2.ChatUtils
import com.netease.nimlib.sdk.RequestCallback

class SendMessageCallback : RequestCallback<Void?> {
    override fun onSuccess(param: Void?) {
        Logger.getInstance().debug("sendMessage onSuccess")
    }

    override fun onFailed(code: Int) {
        when (code) {
            7101 -> ChatUtils.showToast("你已被对方拉黑, 不能聊天")
            20003 -> ChatUtils.showToast("图片涉嫌违规，发送失败")
            else -> ChatUtils.showToast("Error Code : $code")
        }
        Logger.getInstance().error("sendMessage onFailed $code")
    }

    override fun onException(exception: Throwable) {
        ChatUtils.showToast("您的网络不稳定哟")
        Logger.getInstance().error("sendMessage onException ${exception.message}")
    }
}
