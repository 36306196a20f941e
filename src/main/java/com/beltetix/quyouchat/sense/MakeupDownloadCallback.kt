/*
 * When a makeup download finishes, stores the task's file path on the item and saves it through
 * the manager's makeup repository.
 */
package com.beltetix.quyouchat.sense

import com.beltetix.quyouchat.beauty.bean.MakeupsItem
import com.liulishuo.filedownloader.BaseDownloadTask

class MakeupDownloadCallback(
        private val item: MakeupsItem,
        private val manager: SenseManager
) : FileDownloadAdapter() {
    override fun onTaskDone(task: BaseDownloadTask?) {
        item.cachePath = task?.path
        manager.senseMakeupDao.setMakeup(item)
    }
}
