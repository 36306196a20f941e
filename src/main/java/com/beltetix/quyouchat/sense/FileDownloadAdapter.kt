/*
 * Base FileDownloader listener whose paused, progress, pending, warn and error callbacks only
 * write a log line tagged FileDownloadAdapter. Subclasses override just the events they need.
 * Completion goes from completed to onTaskDone, which throws unless a subclass overrides one of
 * the two.
 */
package com.beltetix.quyouchat.sense

import com.beltetix.quyouchat.common.utils.Logger
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener

open class FileDownloadAdapter : FileDownloadListener() {
    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        Logger.getInstance().log("FileDownloadAdapter", "paused")
    }

    override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        Logger.getInstance().log("FileDownloadAdapter", "progress")
    }

    override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        Logger.getInstance().log("FileDownloadAdapter", "pending")
    }

    override fun warn(task: BaseDownloadTask?) {
        Logger.getInstance().log("FileDownloadAdapter", "warn")
    }

    override fun error(task: BaseDownloadTask?, e: Throwable?) {
        // A null throwable is still logged, since e?.message turns it into the text "error null".
        Logger.getInstance().log("FileDownloadAdapter", "error ${e?.message}")
    }

    // completion has to be handled by subclasses
    override fun completed(task: BaseDownloadTask?) {
        onTaskDone(task)
    }

    /**
     * This hook is reached only through the default completed, so a subclass that overrides
     * completed never calls it.
     */
    open fun onTaskDone(task: BaseDownloadTask?) {
        // Any subclass that does not override completed fails with AbstractMethodError when completed is called.
        throw AbstractMethodError()
    }

}
