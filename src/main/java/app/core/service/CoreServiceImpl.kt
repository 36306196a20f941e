/*
 * Implements the core service registry. Each primary getter asks ARouter for its service by
 * interface type on every call and keeps no reference of its own. Every alias method delegates to
 * one of those getters, so all names for a service return whatever ARouter supplies for that type
 * at that moment. Beyond lookup, only receiveRedBag and refreshAgreement do any work, and both
 * forward to the family service.
 */
package app.core.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.sdk.core.service.ICoreService
import com.mt.sdk.core.service.ILiveService
import com.mt.sdk.core.service.ILogService
import com.mt.sdk.core.service.IJsonService
import com.mt.sdk.core.service.IPayService
import com.mt.sdk.core.service.IStatService
import com.mt.sdk.core.service.IUserService
import com.mt.sdk.core.service.ad.IAdService
import com.mt.sdk.core.service.family.IFamilyService
import com.mt.sdk.core.service.view.IViewControlService
import com.mt.sdk.core.service.voice.IVoiceRoomService

@Route(path = "/core/CoreService", name = "核心服务")
class CoreServiceImpl : ICoreService {
    /**
     * Does nothing, because every service is looked up lazily in its own getter.
     */
    override fun init(context: Context?) {

    }

    override fun getLogService(): ILogService = ARouter.getInstance()
        .navigation(ILogService::class.java)

    override fun getPayService(): IPayService = ARouter.getInstance()
        .navigation(IPayService::class.java)

    override fun getJsonService(): IJsonService = ARouter.getInstance()
        .navigation(IJsonService::class.java)

    override fun getStatService(): IStatService = ARouter.getInstance()
        .navigation(IStatService::class.java)

    override fun getViewControlService(): IViewControlService = ARouter.getInstance()
        .navigation(IViewControlService::class.java)

    override fun getFamilyService(): IFamilyService = ARouter.getInstance()
        .navigation(IFamilyService::class.java)

    /**
     * This is the only getter here whose result is declared nullable, so callers must handle a
     * missing ad service.
     */
    override fun getAdService(): IAdService? = ARouter.getInstance()
        .navigation(IAdService::class.java)

    override fun getVoiceRoomService(): IVoiceRoomService = ARouter.getInstance()
        .navigation(IVoiceRoomService::class.java)

    override fun getUserService(): IUserService = ARouter.getInstance()
        .navigation(IUserService::class.java)

    // ---- The other names callers reach these services by ----

    override fun getLogger(): ILogService = getLogService()

    override fun getSessionService(): IUserService = getUserService()

    /**
     * Seven names lead to the view-control service: these six aliases plus getViewControlService
     * itself. UserServiceImpl reads the family switch through getSettings.
     */
    override fun getSettings(): IViewControlService = getViewControlService()

    override fun settingService(): IViewControlService = getViewControlService()

    override fun getFeatureConfig(): IViewControlService = getViewControlService()

    override fun getConfig(): IViewControlService = getViewControlService()

    override fun getSwitchConfig(): IViewControlService = getViewControlService()

    override fun familyConfig(): IViewControlService = getViewControlService()

    /**
     * voiceRoomService, getRoomService, getFloatWindowService and getCallService all return the
     * voice room service.
     */
    override fun voiceRoomService(): IVoiceRoomService = getVoiceRoomService()

    override fun getRoomService(): IVoiceRoomService = getVoiceRoomService()

    override fun getFloatWindowService(): IVoiceRoomService = getVoiceRoomService()

    override fun getCallService(): IVoiceRoomService = getVoiceRoomService()

    override fun getLiveService(): ILiveService = ARouter.getInstance()
        .navigation(ILiveService::class.java)

    /**
     * This and the seven aliases after it are plain calls to getFamilyService.
     */
    override fun familyService(): IFamilyService = getFamilyService()

    override fun getFamilyRouter(): IFamilyService = getFamilyService()

    override fun familyRouter(): IFamilyService = getFamilyService()

    override fun familyNavigator(): IFamilyService = getFamilyService()

    override fun getFamilyManager(): IFamilyService = getFamilyService()

    override fun familyResources(): IFamilyService = getFamilyService()

    override fun getFamilyApi(): IFamilyService = getFamilyService()

    override fun getRelationService(): IFamilyService = getFamilyService()

    /**
     * Passes the id unchanged to the family service's openRedBagDetail, with no check for an empty
     * id.
     */
    override fun receiveRedBag(redBagId: String) {
        getFamilyService().openRedBagDetail(redBagId)
    }

    override fun refreshAgreement() {
        // 同意家族协议后继续创建家族
        getFamilyService().refreshFamily()
    }

    override fun jsonService(): IJsonService = getJsonService()

    /**
     * The account and env lookups both return the stat service, and getThemeService returns the
     * pay service.
     */
    override fun getAccountService(): IStatService = getStatService()

    override fun getEnvService(): IStatService = getStatService()

    override fun getThemeService(): IPayService = getPayService()
}
