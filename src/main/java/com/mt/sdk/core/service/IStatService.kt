package com.mt.sdk.core.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Every method needs a non-null Context, and none returns a result.
 */
interface IStatService : IProvider {

    fun init2(context: Context)

    fun start(context: Context)

    fun onResume(context: Context)

    fun onPause(context: Context)

    fun setCollectEnabled(context: Context, enabled: Boolean)

    /** After a payment: reports it (see onPause). */
    fun refresh(context: Context) = onPause(context)

    /** After login: sends the user's id and attributes (see init2). */
    fun setAppContext(context: Context) = init2(context)
}
