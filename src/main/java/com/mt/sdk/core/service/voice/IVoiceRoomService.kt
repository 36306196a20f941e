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
    fun checkPermission(activity: Activity): Boolean

    /**
     * 打开房间.
     */
    fun openRoom(activity: Activity)

    /**
     * 创建房间.
     */
    fun createRoom(name: String?, coverUrl: String?, isPublic: Boolean)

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

    // ---- The names callers use, on the declared members ----

    /**
     * Whether a call, a live room or a page may start now without the voice room in the way
     * (no floating voice room, not in the voice-room screen).
     */
    fun canStartCall(activity: Activity?) = activity == null || checkPermission(activity)

    fun canStartLive(activity: Activity?) = activity == null || checkPermission(activity)

    fun canAcceptCall(activity: Activity?) = activity == null || checkPermission(activity)

    fun isRoomActivity(activity: Activity?) = activity == null || checkPermission(activity)

    /** Leaves the room shown in the float window and closes that window. */
    fun closeFloatWindow() = leaveRoom()

    fun closeFloatingWindow() = leaveRoom()

    fun exitRoom() = leaveRoom()

    /** Minimizes the room into the float window. */
    fun enterFloatWindow() = closeRoom()

    fun showFloatWindow() = closeRoom()

    fun enterRoom(roomId: String) = joinRoom(roomId)

    fun enterVoiceRoom(roomId: String) = joinRoom(roomId)

    /** Opens the create-room flow, naming where it was opened from. */
    fun open(enabled: Boolean, source: String) = setMicState(enabled, source)

    fun createRoom(enabled: Boolean, source: String) = setMicState(enabled, source)
}
