package app.core

import com.alibaba.android.arouter.launcher.ARouter
import com.mt.sdk.core.service.ICoreService

/**
 * Looks up the ICoreService implementation through ARouter on every call. Nothing is held here.
 */
fun getCoreService(): ICoreService = ARouter.getInstance().navigation(ICoreService::class.java)
