/*
 * Declares three callbacks: refresh, recharge and showing a message string.
 */
package com.mt.voice.room.gift

interface GiftPanelCallback {
    fun onRefresh()
    fun onRecharge()
    fun showMessage(message: String)
}
