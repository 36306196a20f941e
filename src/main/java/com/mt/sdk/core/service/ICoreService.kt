package com.mt.sdk.core.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.mt.sdk.core.service.ad.IAdService
import com.mt.sdk.core.service.family.IFamilyService
import com.mt.sdk.core.service.view.IViewControlService
import com.mt.sdk.core.service.voice.IVoiceRoomService

/**
 * Every service is an ARouter IProvider; only the ad service may be missing (null).
 */
interface ICoreService : IProvider {
    /**
     * 日志服务
     */
    fun getLogService(): ILogService

    /** The log service, under the name the HTTP layer uses. */
    fun getLogger(): ILogService

    /**
     * 用户服务
     */
    fun getUserService(): IUserService

    /** The signed-in user's session: the user service (clear() on logout). */
    fun getSessionService(): IUserService

    /**
     * 视图控制服务
     */
    fun getViewControlService(): IViewControlService

    /**
     * Feature switches from the server config (family/group, group creation, voice rooms): the
     * view-control service, under the names its callers use.
     */
    fun getSettings(): IViewControlService

    fun settingService(): IViewControlService

    fun getFeatureConfig(): IViewControlService

    fun getConfig(): IViewControlService

    fun getSwitchConfig(): IViewControlService

    fun familyConfig(): IViewControlService

    /**
     * 广告服务
     */
    fun getAdService(): IAdService?

    /**
     * 语音房服务
     */
    fun getVoiceRoomService(): IVoiceRoomService

    fun voiceRoomService(): IVoiceRoomService

    /** The voice-room service as the room / float-window / call guard. */
    fun getRoomService(): IVoiceRoomService

    fun getFloatWindowService(): IVoiceRoomService

    fun getCallService(): IVoiceRoomService

    /** 直播服务: enters a live room. */
    fun getLiveService(): ILiveService

    /**
     * 家族服务
     */
    fun getFamilyService(): IFamilyService

    fun familyService(): IFamilyService

    /** The family service under the names of its roles (pages, medals, relations). */
    fun getFamilyRouter(): IFamilyService

    fun familyRouter(): IFamilyService

    fun familyNavigator(): IFamilyService

    fun getFamilyManager(): IFamilyService

    fun familyResources(): IFamilyService

    fun getFamilyApi(): IFamilyService

    fun getRelationService(): IFamilyService

    /** Opens the result page of a family red bag. */
    fun receiveRedBag(redBagId: String)

    /** After the family agreement was accepted: goes on to create the family. */
    fun refreshAgreement()

    /**
     * JSON服务
     */
    fun getJsonService(): IJsonService

    fun jsonService(): IJsonService

    /**
     * 统计服务
     */
    fun getStatService(): IStatService

    /** The statistics service, which also reports the account's payments and login state. */
    fun getAccountService(): IStatService

    fun getEnvService(): IStatService

    /**
     * 支付服务
     */
    fun getPayService(): IPayService

    /** The pay service, whose pay params are the texts of the paid theme. */
    fun getThemeService(): IPayService
}
