package com.mt.sdk.core.service

import app.theme.api.ThemeTextProvider
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 支付服务.
 */
interface IPayService : IProvider {

    /**
     * 获取支付参数
     */
    fun getPayParams(): ThemeTextProvider

    /**
     * Takes the same ThemeTextProvider type that getPayParams returns.
     */
    fun setPayParams(params: ThemeTextProvider)

    /** The paid theme's texts: title = price, description = order / product id. */
    fun getThemeTextProvider(): ThemeTextProvider = getPayParams()
}
