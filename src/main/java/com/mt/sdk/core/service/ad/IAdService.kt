/*
 * Ad module contract found through ARouter: initAd sets up ads, and showAd shows one for an
 * activity with an optional callback.
 */
package com.mt.sdk.core.service.ad

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IAdService : IProvider {

    /**
     * 初始化广告模块.
     */
    fun initAd(context: Context?)

    /**
     * 显示广告.
     */
    fun showAd(activity: Activity?, callback: (() -> Unit)?)
}
