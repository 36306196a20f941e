/*
 * Handles the server answer to the join pre-check posted by FamilyServiceImpl.checkApplyGroup. A
 * result of 1 opens an edit dialog asking for a reason. Confirming that dialog posts the
 * application through the same service and reports an apply event. Any other result only shows the
 * server message. The caller's callback is passed on only in the result 1 path, so it never fires
 * when the check is refused or the request fails.
 */
package app.family.service

import android.content.Context
import com.beltetix.quyouchat.bean.http.StringResponse
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.analytics2.FamilyEvents
import com.beltetix.quyouchat.dialog3.EditDialog
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler

class ApplyCheckCallback(
    private val context: Context,
    private val service: FamilyServiceImpl,
    private val groupId: String,
    private val callback: Function1<Int?, Unit>,
    c: Class<StringResponse>
) : JsonHttpResponseHandler(c) {
    override fun onFailure(e: Throwable) {
        ChatUtils.showNetworkUnstableToast()
    }

    override fun onSuccess(httpBaseResponse: HttpBaseResponse) {
        when (httpBaseResponse.getResult()) {
            1 -> EditDialog(
                context,
                "申请加入",
                "请输入你的申请理由") { reason ->
                service.postApplyAddGroup(reason, groupId, callback)
                // The analytics report runs right after the application request is sent, without
                // waiting for its answer.
                FamilyEvents.reportFamilyApply(
                    AppConfig.getInstance().gender.toString(),
                    "语音房",
                    groupId
                )
            }.show()
            -66 -> ChatUtils.showToast(httpBaseResponse.getMsg())
            else -> ChatUtils.showToast(httpBaseResponse.getMsg())
        }
    }
}
