/*
 * Supplies the layout resource id that BaseActivity2 inflates by default.
 */
package com.mt.sdk.core.base

interface LayoutProvider {
    /**
     * 返回当前页面的布局资源id.
     */
    fun getLayoutId(): Int
}
