/*
 * Callback for the pin and delete actions of the long-press popup.
 */
package com.beltetix.quyouchat.chat.popup

interface LongClickListener {
    /**
     * 顶起聊天界面
     */
    fun onUp()

    /**
     * 删除聊天界面
     */
    fun onDelete()
}
