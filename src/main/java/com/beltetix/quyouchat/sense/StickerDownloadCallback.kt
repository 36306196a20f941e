/*
 * When a sticker download finishes, stores the task's file path on the item, saves it through the
 * manager's sticker repository, then runs the caller's success function.
 */
package com.beltetix.quyouchat.sense

import com.beltetix.quyouchat.beauty.bean.StickerItem
import com.liulishuo.filedownloader.BaseDownloadTask

class StickerDownloadCallback(
        private val item: StickerItem,
        private val manager: SenseManager,
        private val successMethod: () -> Unit
) : FileDownloadAdapter() {
    override fun onTaskDone(task: BaseDownloadTask?) {
        item.cachePath = task?.path
        manager.senseStickerDao.setSticker(item)
        successMethod()
    }
}
