/*
 * Provides shared paging state and helpers for the message view models: a fixed page size, a
 * per-page loaded-flag map and a load-finished event. paginate slices out one page, and
 * joinContactIds builds the uids request parameter from it.
 */
package com.beltetix.quyouchat.msg.viewmodel

import android.app.Application
import com.beltetix.quyouchat.upload.base.BaseViewModel
import com.beltetix.quyouchat.upload.base.SingleLiveEvent
import com.netease.nimlib.sdk.msg.model.RecentContact

abstract class MsgViewModelBase(application: Application) : BaseViewModel(application) {

    companion object {
        val pageSize: Int = 300
    }

    val loadState: SingleLiveEvent<Int> = SingleLiveEvent()

    /**
     * Keyed by 1-based page number, where 1 means that page's data has been merged.
     * clearOnlineStatus makes every page eligible to be requested again.
     */
    val onlineStatus: MutableMap<Int, Int> = mutableMapOf()

    fun clearOnlineStatus() {
        onlineStatus.clear()
    }

    /**
     * currentPage is 1-based. With 650 items and pageSize 300 there are 3 pages: page 3 is items
     * 600 to 649, and page 4 starts at 900, past the end, so it returns an empty list.
     */
    fun paginate(list: List<RecentContact>, pageSize: Int, currentPage: Int): List<RecentContact> {
        // 计算总记录数
        val totalItems = list.size

        // 计算总页数
        val totalPages =
            if (totalItems % pageSize > 0) totalItems / pageSize + 1 else totalItems / pageSize

        // 超出范围时返回的空列表
        val subList = mutableListOf<RecentContact>()

        // 计算当前页的起始索引
        val startIndex = (currentPage - 1) * pageSize

        if (startIndex >= totalItems) {
            return subList
        }

        val playerDataList: List<RecentContact> = if (totalItems % pageSize == 0) {
            list.subList(
                startIndex,
                if (currentPage * pageSize > totalItems) totalItems - 1 else currentPage * pageSize
            )
        } else {
            if (currentPage == totalPages) {
                list.subList(startIndex, totalItems)
            } else {
                list.subList(
                    startIndex,
                    if (currentPage * pageSize > totalItems) totalItems - 1 else currentPage * pageSize
                )
            }
        }
        return playerDataList
    }

    /**
     * Each id is followed by a comma, so contacts a and b give "a,b,", and an empty list gives an
     * empty string.
     */
    fun joinContactIds(list: List<RecentContact>): String {
        val contactIds = StringBuilder()
        if (list.isNotEmpty()) {
            for (recentContact in list) {
                val id = recentContact.contactId
                contactIds.append("$id,")
            }
            return contactIds.toString()
        }
        return contactIds.toString()
    }
}
