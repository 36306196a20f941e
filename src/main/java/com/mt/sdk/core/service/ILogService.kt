package com.mt.sdk.core.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Both tag and msg are nullable, and msg accepts any object.
 */
interface ILogService : IProvider {

    /**
     * 输出日志.
     */
    fun log(tag: String, msg: Any)

    /** An error of the HTTP layer. */
    fun logError(tag: String, msg: Any) = log(tag, msg)
}
