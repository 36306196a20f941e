package com.mt.sdk.core.service.view

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 视图控制界面.
 */
interface IViewControlService : IProvider {
    /**
     * 设置是否可见.
     */
    fun setVisible(visible: Boolean)

    /**
     * 设置是否可用.
     */
    fun setEnabled(enabled: Boolean)

    /**
     * 设置是否锁定.
     */
    fun setLocked(locked: Boolean)

    /**
     * 是否可见.
     */
    fun isVisible(): Boolean

    /**
     * 是否可用.
     */
    fun isEnabled(): Boolean

    /**
     * 是否锁定.
     */
    fun isLocked(): Boolean
}
