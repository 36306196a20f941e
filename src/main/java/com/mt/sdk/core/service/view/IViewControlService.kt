package com.mt.sdk.core.service.view

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 视图控制界面.
 */
interface IViewControlService : IProvider {
    /**
     * 设置是否可见.
     */
    fun setVisible(visible: Boolean)

    /**
     * 设置是否可用.
     */
    fun setEnabled(enabled: Boolean)

    /**
     * 设置是否锁定.
     */
    fun setLocked(locked: Boolean)

    /**
     * 是否可见.
     */
    fun isVisible(): Boolean

    /**
     * 是否可用.
     */
    fun isEnabled(): Boolean

    /**
     * 是否锁定.
     */
    fun isLocked(): Boolean

    // ---- Feature switches from the server config ----

    fun setGroupEnabled(enabled: Boolean)

    fun setCanCreateGroup(enabled: Boolean)

    fun setTalkroomEnabled(enabled: Boolean)

    fun isFamilyEnabled(): Boolean

    fun canCreateGroup(): Boolean

    fun isVoiceRoomEnabled(): Boolean

    /** The family entry in the message list. */
    fun isFamilyEntryShown(): Boolean = isFamilyEnabled()

    /** The 娱乐交友 (voice rooms) tab of the live home. */
    fun isEntertainmentEnabled(): Boolean = isVoiceRoomEnabled()

    fun isRoomEnabled(): Boolean = isVoiceRoomEnabled()
}
