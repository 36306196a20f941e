/*
 * When the SenseMe download finishes, stores the task's file path on the entity and records it as
 * the current entry in the manager's repository.
 */
package com.beltetix.quyouchat.sense

import com.beltetix.quyouchat.beauty.bean.SenseMEEntity
import com.liulishuo.filedownloader.BaseDownloadTask

class SenseMeDownloadCallback(
        private val entity: SenseMEEntity,
        private val manager: SenseManager
) : FileDownloadAdapter() {
    override fun onTaskDone(task: BaseDownloadTask?) {
        entity.cachePath = task?.path
        manager.senseMEDao.setCurrent(entity)
    }
}
