package com.beltetix.quyouchat.sense

import com.beltetix.quyouchat.common.utils.Logger
import g.u.a.a
import g.u.a.i_2

/**
 * Base listener that only logs each callback. Subclasses override only the callbacks they need to
 * handle.
 */
open class FileDownloadAdapter : i_2() {
    override fun f(task: a?, soFarBytes: Int, totalBytes: Int) {
        Logger.getInstance().log("FileDownloadAdapter", "paused")
    }

    override fun h(task: a?, soFarBytes: Int, totalBytes: Int) {
        Logger.getInstance().log("FileDownloadAdapter", "progress")
    }

    override fun g(task: a?, soFarBytes: Int, totalBytes: Int) {
        Logger.getInstance().log("FileDownloadAdapter", "pending")
    }

    override fun k(task: a?) {
        Logger.getInstance().log("FileDownloadAdapter", "warn")
    }

    override fun d(task: a?, e: Throwable?) {
        Logger.getInstance().log("FileDownloadAdapter", "error ${e?.message}")
    }

    // completion has to be handled by subclasses
    override fun b(task: a?) {
        onTaskDone(task)
    }

    open fun onTaskDone(task: a?) {
        // Any subclass that does not override b fails with AbstractMethodError when b is called.
        throw AbstractMethodError()
    }

}
