/*
 * Receives the sort choice made in HomeMsgSortPopup, one method per option.
 */
package com.beltetix.quyouchat.chat.popup

interface SortEventListener {

    fun onSortByTime()
    fun onSortByOnline()
    fun onSortByLevel()
}
