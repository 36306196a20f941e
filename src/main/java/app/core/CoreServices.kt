package app.core

import com.alibaba.android.arouter.launcher.ARouter
import com.mt.sdk.core.service.ICoreService

/**
 * Looks up the ICoreService implementation through ARouter on every call. Nothing is held here.
 */
fun getCoreService(): ICoreService = ARouter.getInstance().navigation(ICoreService::class.java)

/**
 * The same lookup under the holder name callers use: CoreServices.getCoreService() (Java and
 * Kotlin), CoreServices.coreService, and CoreServices.getInstance().familyService() /
 * getVoiceRoomService().
 */
object CoreServices {
    @JvmStatic
    fun getInstance(): CoreServices = this

    @JvmStatic
    fun getCoreService(): ICoreService = app.core.getCoreService()

    @get:JvmName("coreService")
    val coreService: ICoreService
        get() = getCoreService()

    fun familyService() = getCoreService().getFamilyService()

    fun getVoiceRoomService() = getCoreService().getVoiceRoomService()
}
