package com.mt.sdk.core.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.mt.sdk.core.service.ad.IAdService
import com.mt.sdk.core.service.family.IFamilyService
import com.mt.sdk.core.service.view.IViewControlService
import com.mt.sdk.core.service.voice.IVoiceRoomService

/**
 * Every service is nullable, so callers must handle null before use. Each is an ARouter IProvider.
 */
interface ICoreService : IProvider {
    /**
     * 日志服务
     */
    val log: ILogService?

    /**
     * 用户服务
     */
    val userService: IUserService?

    /**
     * 视图控制服务
     */
    val viewControlService: IViewControlService?

    /**
     * 广告服务
     */
    val adService: IAdService?

    /**
     * 语音房服务
     */
    val voiceRoomService: IVoiceRoomService?

    /**
     * 家族服务
     */
    val familyService: IFamilyService?

    /**
     * JSON服务
     */
    val jsonService: IJsonService?

    /**
     * 统计服务
     */
    val statService: IStatService?

    /**
     * 支付服务
     */
    val payService: IPayService?
}
