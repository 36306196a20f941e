/*
 * Declares one callback that reports whether create mode is on.
 */
package com.mt.voice.room.contract

/** 房间创建 / 编辑模式回调。 */
interface ModeListener {
    fun onModeChanged(createMode: Boolean)
}
