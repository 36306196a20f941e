package com.mt.sdk.core.service.voice

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * checkPermission and openRoom accept a null Activity; every String parameter is non-null.
 */
interface IVoiceRoomService : IProvider {

    /**
     * 检查权限.
     */
    fun checkPermission(activity: Activity?): Boolean

    /**
     * 打开房间.
     */
    fun openRoom(activity: Activity?)

    /**
     * 创建房间.
     */
    fun createRoom(name: String, coverUrl: String, isPublic: Boolean)

    /**
     * 关闭房间.
     */
    fun closeRoom()

    /**
     * 加入指定房间.
     */
    fun joinRoom(roomId: String)

    /**
     * 离开当前房间.
     */
    fun leaveRoom()

    /**
     * 设置麦克风状态
     */
    fun setMicState(enabled: Boolean, uid: String)
}
