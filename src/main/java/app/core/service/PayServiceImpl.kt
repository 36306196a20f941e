/*
 * Saves pay parameters in the private "pay_info" preferences: the title is stored as the price and
 * the description as the order. Until init runs, prefs is null, so setPayParams stores nothing and
 * getPayParams returns empty strings.
 */
package app.core.service

import android.content.Context
import android.content.SharedPreferences
import app.theme.api.ThemeTextProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.mt.sdk.core.service.IPayService

@Route(path = "/core/PayService")
class PayServiceImpl : IPayService {

    private var prefs: SharedPreferences? = null

    override fun init(context: Context) {
        prefs = context.getSharedPreferences("pay_info", Context.MODE_PRIVATE)
    }

    override fun setPayParams(payInfo: ThemeTextProvider) {
        prefs?.let {
            val editor = it.edit()
            editor.putString("pay_info_price", payInfo.getTitle())
            editor.putString("pay_info_order", payInfo.getDescription())
            // commit writes synchronously, so a getPayParams call made right afterwards sees the
            // new values.
            editor.commit()
        }
    }

    override fun getPayParams(): ThemeTextProvider {
        val price = prefs?.getString("pay_info_price", "") ?: ""
        val order = prefs?.getString("pay_info_order", "") ?: ""
        // The values are read once, here, so the returned provider keeps this snapshot even if
        // later saves change the preferences.
        return object : ThemeTextProvider {
            override fun getTitle(): String {
                return price
            }

            override fun getDescription(): String {
                return order
            }
        }
    }
}
