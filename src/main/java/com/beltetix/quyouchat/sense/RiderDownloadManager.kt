/*
 * Downloads rider files into the rider cache directory and records their paths in the gift record
 * database, keyed by gift id. loadRider gives a caller a usable path: a recorded file if it still
 * exists, or else a fresh download. preloadSvgaFiles downloads, in the background, each listed
 * file that has no recorded path. Both routes build timestamped .bin paths and store results
 * through the same DAO. When that DAO is null, nothing is recorded and every lookup sees no path.
 */
package com.beltetix.quyouchat.sense

import com.beltetix.quyouchat.app.AppContext
import com.beltetix.quyouchat.bean.http.pay.InitCfgResponse
import com.beltetix.quyouchat.beauty2.Callback
import com.beltetix.quyouchat.common.utils.Logger
import com.beltetix.quyouchat.config.dao.GiftLoader
import com.beltetix.quyouchat.database.gift.database.GiftDataBase
import com.beltetix.quyouchat.gift.bean.GiftFile
import com.beltetix.quyouchat.net.api.CacheDirs
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloader
import java.io.File

class RiderDownloadManager private constructor() {

    private val riderDao: GiftLoader? =
        GiftDataBase.getDatabase(AppContext.getContext())?.getGiftRecordDao()

    /**
     * Fire-and-forget with no callback: on failure nothing is recorded, and the base adapter only
     * logs the error.
     */
    fun downloadRiderFile(giftId: Int, url: String) {
        val task = FileDownloader.getImpl().create(url)
        task.setPath(CacheDirs.riderDir + System.currentTimeMillis() + ".bin")
        task.setListener(object : FileDownloadAdapter() {
            override fun completed(task: BaseDownloadTask?) {
                val giftFile = GiftFile(giftId, task?.path)
                riderDao?.loadGift(giftFile)
                Logger.getInstance().log("Rider","$giftId ,  $url")
            }
        })
        task.start()
    }

    /**
     * localPath appears only in the log message; the download always writes to a new timestamped
     * path.
     */
    private fun downloadRider(
        giftId: Int,
        localPath: String?,
        url: String?,
        iDataHandler: Callback<String?>
    ) {
        val task = FileDownloader.getImpl().create(url)
        task.setPath(CacheDirs.riderDir + System.currentTimeMillis() + ".bin")
        task.setListener(object : FileDownloadAdapter() {
            override fun completed(task: BaseDownloadTask?) {
                val giftFile = GiftFile(giftId, task?.path)
                riderDao?.loadGift(giftFile)
                iDataHandler.onResult(task?.path)
                Logger.getInstance().log(
                    tag,
                    "download from remote , Rider is $giftId , $localPath ,$url "
                )
            }

            override fun error(task: BaseDownloadTask?, e: Throwable?) {
                super.error(task, e)
                iDataHandler.onResult(null)
                Logger.getInstance().log(tag, "download error : ${e?.message} ")
            }
        })
        task.start()
    }

    fun preloadSvgaFiles(bigInfos: List<InitCfgResponse.BigSvgaFile>?) {
        bigInfos?.forEach {
            // A null DAO or a null path becomes an empty string, which counts as blank. A gift
            // with no recorded path is downloaded, while one with a path is skipped, even if its
            // file was deleted.
            val localPath = riderDao?.getGiftPath(it.giftid.toInt()) ?: ""
            if (localPath.isNullOrBlank()) {
                downloadRiderFile(it.giftid.toInt(), it.url)
            }
        }
    }

    /**
     * The callback gets a stored path whose file exists, or a fresh download's path. It gets null
     * when no stored file exists and url is blank, or when the download fails.
     */
    fun loadRider(giftId: Int, url: String?, iDataHandler: Callback<String?>) {

        val localPath = riderDao?.getGiftPath(giftId)
        // True both when the DAO is null and when no path is recorded for this gift.
        if (localPath.isNullOrBlank()) {
            if (url.isNullOrBlank()) {
                iDataHandler.onResult(null)
                Logger.getInstance().log(TAG,"rider source is null ")
            } else {
                downloadRider(giftId, localPath, url, iDataHandler)
            }
        } else {
            // A recorded path can outlive its file, so the file must exist before the path is
            // handed out.
            val file = File(localPath)
            if (file.exists()) {
                iDataHandler.onResult(localPath)
                Logger.getInstance().log(TAG,"load rider from local url ")
            } else {
                // the cached file is gone, fetch it again
                Logger.getInstance().log(TAG,"load rider from local url re download")
                if (url.isNullOrBlank()) {
                    iDataHandler.onResult(null)
                } else {
                    downloadRider(giftId, localPath, url, iDataHandler)
                }
            }
        }

    }

    companion object {
        private const val TAG = "RiderDownloadManager"

        val instance by lazy { RiderDownloadManager() }

        /**
         * Exposes the private TAG value publicly under another name.
         */
        val tag: String
            get() = TAG
    }
}
