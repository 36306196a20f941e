/*
 * When a filter download finishes, stores the task's file path on the item and saves the item
 * through the manager's filter repository.
 */
package com.beltetix.quyouchat.sense

import com.beltetix.quyouchat.beauty.bean.FilterItem
import com.liulishuo.filedownloader.BaseDownloadTask

class FilterDownloadCallback(
        private val item: FilterItem,
        private val manager: SenseManager
) : FileDownloadAdapter() {
    override fun onTaskDone(task: BaseDownloadTask?) {
        item.cachePath = task?.path
        manager.senseFilterDao.setFilter(item)
    }
}
