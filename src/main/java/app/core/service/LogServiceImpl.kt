/*
 * Sends every log call, with its tag, to the shared Logger through errorWithTag, and init switches
 * that Logger on.
 */
package app.core.service

import android.content.Context
import com.beltetix.quyouchat.common.utils.Logger
import com.alibaba.android.arouter.facade.annotation.Route
import com.mt.sdk.core.service.ILogService

@Route(path = "/core/LogService")
class LogServiceImpl:ILogService{
    override fun log(tag: String, any: Any) {
        Logger.getInstance().errorWithTag(tag, any)
    }

    override fun init(context: Context) {
        Logger.getInstance().setEnabled(true)
    }

}
