package com.beltetix.quyouchat.sense

import com.beltetix.quyouchat.beauty.bean.MakeupsItem
import g.u.a.a

class MakeupDownloadCallback(
        private val item: MakeupsItem,
        private val manager: SenseManager
) : FileDownloadAdapter() {
    override fun onTaskDone(task: a?) {
        // checkMakeups finds this stored record by md5 on the next check.
        item.cachePath = task?.path
        manager.senseMakeupDao.setMakeup(item)
    }
}
