/*
 * Returns a local file path for a big gift. It reuses a file recorded in the gift database when
 * its md5 checks out, and otherwise downloads the file and records the new path with the expected
 * md5. The singleton holds the DAO, which is null when getDatabase yields null. Then every lookup
 * misses, every call downloads, and nothing is stored.
 */
package com.beltetix.quyouchat.sense

import android.text.TextUtils
import com.beltetix.quyouchat.app.AppContext
import com.beltetix.quyouchat.beauty2.Callback
import com.beltetix.quyouchat.config.dao.BigGiftStore
import com.beltetix.quyouchat.database.gift.database.GiftDataBase
import com.beltetix.quyouchat.gift.bean.BigGiftConfig
import com.beltetix.quyouchat.net.api.CacheDirs
import com.beltetix.quyouchat.util2.FileUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloader

class GiftDownloadManager private constructor() {

    private val downloadDao: BigGiftStore? =
        GiftDataBase.getDatabase(AppContext.getContext())?.getGiftDao()

    /**
     * Returns false when a is null, so a file whose md5 cannot be computed never counts as
     * matching.
     */
    private fun equalsIgnoreCase(a: String?, b: String?) =
        a != null && a.equals(b, ignoreCase = true)

    fun loadGift(giftId: Int, url: String?, md5: String?, iDataHandler: Callback<String?>) {
        // A hit needs a stored path, the caller's md5 equal to the stored one, and the file's
        // computed md5 equal to it ignoring case. A new expected md5 or a corrupted file therefore
        // forces a download.
        val gift = downloadDao?.getGift(giftId)
        // reuse the cached file only if its md5 still matches
        if (gift != null && !gift.localUrl.isNullOrEmpty() && TextUtils.equals(md5, gift.md5)
            && equalsIgnoreCase(FileUtils.getFileMd5(gift.localUrl), gift.md5)
        ) {
            iDataHandler.onResult(gift.localUrl)
        } else {
            val task = FileDownloader.getImpl().create(url)
            // The timestamp gives each download a new .bin file name, so an earlier file at
            // another path is not written over.
            task.setPath(CacheDirs.giftDir + System.currentTimeMillis() + ".bin")
            task.setListener(object : FileDownloadAdapter() {
                override fun completed(task: BaseDownloadTask?) {
                    // The record holds the caller's md5, not one computed from the file; the next
                    // loadGift checks it against the file.
                    val bigGiftInfo = BigGiftConfig(giftId, 0, task?.path, md5)
                    downloadDao?.setGift(bigGiftInfo)
                    iDataHandler.onResult(task?.path)
                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    // super only logs the error; the caller then gets null as the result.
                    super.error(task, e)
                    iDataHandler.onResult(null)
                }
            })
            task.start()
        }
    }

    companion object {

        val instance by lazy { GiftDownloadManager() }
    }
}
