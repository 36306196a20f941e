package com.mt.sdk.core.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 直播服务: lets other modules (family lists) open a live room by its id.
 */
interface ILiveService : IProvider {
    fun enterLiveRoom(roomId: String?)
}
