/*
 * Feeds the Baidu mobstat class w. init configures w and passes it the manifest channel id, init2
 * attaches the current user's id and attributes, and the lifecycle hooks forward to it. init2
 * reads the uid from the user service, so setUid must run first or that lateinit field throws.
 */
package app.core.service

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.core.getCoreService
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.mobstat.w
import com.mt.sdk.core.service.IStatService

@Route(path = "/core/StatService")
class StatServiceImpl : IStatService {
    override fun init(context: Context) {
        w.l("YOUR_BAIDU_APP_KEY")
        w.n(true)
        w.q(120)
        w.p(0)
        val channelId = getChannelId(context)
        w.k(context, channelId.toString(), true)
    }

    override fun init2(context: Context) {
        val channelId = getChannelId(context)

        val uid = getCoreService().getUserService().getUid()

        w.r(context, uid)

        val userAttributes: MutableMap<String, String> = HashMap()
        userAttributes["用户ID"] = uid
        // User state 1 maps to "男"; any other value, including the default 0, maps to "女".
        userAttributes["性别"] =
            if (getCoreService().getUserService().getUserState() == 1) "男" else "女"
        userAttributes["注册渠道"] = channelId.toString()
        userAttributes["马甲包"] = "soul"

        w.s(context, userAttributes)
    }

    override fun onResume(context: Context) {
        w.f(context)
    }

    override fun onPause(context: Context) {
        // Reads the values last saved by PayServiceImpl.setPayParams; if none were saved, the
        // amount and order number are empty strings.
        val payInfo = getCoreService().getPayService().getPayParams()
        val attributes: MutableMap<String, String> = HashMap()
        attributes["金额"] = payInfo.getTitle()
        attributes["订单号"] = payInfo.getDescription()
        w.j(context, "A001", "付费", 1, attributes)
    }

    override fun start(context: Context) {
        w.t(context)
    }

    override fun setCollectEnabled(context: Context, collect: Boolean) {
        w.m(context, collect)
    }


    /**
     * Bundle.getInt yields 0 when the key is missing or holds a string, so the string form is
     * tried next. For example, "42" gives 42, and no meta-data at all gives 0.
     */
    fun getChannelId(context: Context): Int {
        val info: ApplicationInfo = context.packageManager.getApplicationInfo(
            context.packageName, PackageManager.GET_META_DATA
        )
        val metaData = info.metaData
        var intChannelId: Int = metaData?.getInt("TD_CHANNEL_ID") ?: 0
        if (intChannelId == 0) {
            val stringChannelId: String? = metaData?.getString("TD_CHANNEL_ID")
            if (stringChannelId != null) {
                // A non-numeric value maps to 0.
                intChannelId = stringChannelId.toIntOrNull() ?: 0
            }
        }
        return intChannelId
    }
}
