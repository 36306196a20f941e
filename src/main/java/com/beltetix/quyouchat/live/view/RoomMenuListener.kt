/*
 * Callback that receives a room menu entry's type, which is one of the three constants below.
 */
package com.beltetix.quyouchat.live.view

interface RoomMenuListener {
    fun onMenuSelected(menuType: Int)

    companion object menuType {
        val beautifyType: Int = 0
        val tipsType: Int = 1
        val stickerType: Int = 2
    }
}
