/*
 * Keeps SenseMe, filter, makeup and sticker files in subfolders of one base folder and tracks each
 * file's path in a repository. After init, the check methods compare each item's md5 with its
 * stored record and with the hash of the file on disk. They then either copy the cached path onto
 * the item or start an asynchronous download. Each download callback gets the item and this
 * manager, writes the finished path onto the item and saves it through the matching repository
 * field.
 */
package com.beltetix.quyouchat.sense

import android.content.Context
import android.text.TextUtils
import com.beltetix.quyouchat.beauty.bean.FilterItem
import com.beltetix.quyouchat.beauty.bean.MakeupsItem
import com.beltetix.quyouchat.beauty.bean.SenseMEEntity
import com.beltetix.quyouchat.beauty.bean.StickBean
import com.beltetix.quyouchat.beauty.bean.StickerItem
import com.beltetix.quyouchat.beauty.bean.StickerState
import com.beltetix.quyouchat.beauty.repository.FilterRepository
import com.beltetix.quyouchat.beauty.repository.MakeupRepository
import com.beltetix.quyouchat.beauty.repository.SenseMeRepository
import com.beltetix.quyouchat.beauty.repository.StickerRepository
import com.beltetix.quyouchat.database.beauty.databse.SenseDatabase
import com.beltetix.quyouchat.util2.FileUtils
import com.liulishuo.filedownloader.FileDownloader
import java.io.File

/**
 * The constructor is private, so every caller shares the lazily created instance below.
 */
class SenseManager private constructor(){

    /**
     * The repositories are lateinit and filled only by init, so touching any of them earlier
     * throws UninitializedPropertyAccessException. The download callbacks reach them through these
     * internal fields.
     */
    internal lateinit var senseMEDao: SenseMeRepository

    internal lateinit var senseFilterDao: FilterRepository

    internal lateinit var senseStickerDao: StickerRepository

    internal lateinit var senseMakeupDao: MakeupRepository

    /**
     * The subfolder names below are appended to this path with no separator, so it must end with
     * one: "/files/" + "senseFilter" + "/" gives "/files/senseFilter/".
     */
    private var folderPath: String? = null

    private val senseMeDir = "senseME"
    private val stickerDir = "senseSticker"
    private val filterDir = "senseFilter"
    private val makeupDir = "senseMakeup"
    /**
     * 初始化
     */
    fun init(context: Context, fileFolderPath: String) {
        this.folderPath = fileFolderPath
        // Each getDatabase result is force-unwrapped, so a null database makes init throw
        // NullPointerException.
        senseMEDao = SenseDatabase.getDatabase(context)?.getFilterDao()!!
        senseFilterDao = SenseDatabase.getDatabase(context)?.getStickerDao()!!
        senseStickerDao = SenseDatabase.getDatabase(context)?.getAvatarDao()!!
        senseMakeupDao = SenseDatabase.getDatabase(context)?.getMakeupDao()!!
    }

    private fun checkFolderPath() {
        // Only downloadSenseMe runs this check.
        if (TextUtils.isEmpty(folderPath))
                throw RuntimeException("FileFolderPath is not null")
    }


    private fun downloadFilter(item: FilterItem){
        val filterPath = "${folderPath}${filterDir}${File.separator}"
        // The file name is the current time in milliseconds, so each download writes a new file
        // rather than overwriting an earlier one, and the callback stores whatever path the task
        // ends with.
        val task = FileDownloader.getImpl().create(item.url)
        task.setPath("$filterPath${System.currentTimeMillis()}.bin")
        task.setListener(FilterDownloadCallback(item,this))
        task.start()
    }

    private fun downloadMakeup(item: MakeupsItem){
        val filterPath = "${folderPath}${makeupDir}${File.separator}"
        val task = FileDownloader.getImpl().create(item.url)
        task.setPath("$filterPath${System.currentTimeMillis()}.zip")
        task.setListener(MakeupDownloadCallback(item,this))
        task.start()
    }

    /**
     * 判断MD5（bin文件）是否相等
     */
    private fun isMd5Equal(oldMd5: String?, newMd5: String?): Boolean {
        // The comparison ignores case, and a null old hash never matches: "AB12" vs "ab12" is
        // true, null vs "ab12" is false, "ab12" vs null is false.
        return oldMd5 != null && oldMd5.equals(newMd5, true)
    }

    fun downloadSenseMe(newSenseMe: SenseMEEntity) {
        checkFolderPath()
        // Without a url or md5 there is nothing to look up or verify, so nothing happens.
        if (TextUtils.isEmpty(newSenseMe.url) || TextUtils.isEmpty(newSenseMe.md5)) {
            return
        }
        val oldSenseMe = senseMEDao.getSenseMe(newSenseMe.url)
        // Downloads again if there is no record for this url, if the record has no cached path, if
        // the stored md5 differs from the new one, or if the file's hash differs from the new md5.
        // Otherwise the existing file is kept.
        if (oldSenseMe == null
                || TextUtils.isEmpty(oldSenseMe
                        .cachePath) || !isMd5Equal(oldSenseMe
                        .md5, newSenseMe.md5)
                || !isMd5Equal(FileUtils.getFileMd5(oldSenseMe.cachePath), newSenseMe.md5)) {
            // Old records are cleared before the download starts, and the new entry is saved only
            // when the callback runs setCurrent.
            senseMEDao.clear()
            val senseMEPath = "${folderPath}${senseMeDir}${File.separator}"
                val senseMEFile = File(senseMEPath)
                if (!senseMEFile.exists())
                    senseMEFile.mkdirs()
                val task = FileDownloader.getImpl().create(newSenseMe.url)
                task.setPath("$senseMEPath${System.currentTimeMillis()}.bin")
                task.setListener(SenseMeDownloadCallback(newSenseMe,this))
                task.start()
        }
    }

    /**
     * Always downloads, with no md5 or existing-file check, and the callback runs successMethod
     * only after the sticker is saved.
     */
    fun downloadSticker(stickerItem: StickerItem,successMethod: () -> Unit){
        val stickerPath = "${folderPath}${stickerDir}${File.separator}"
        val stickerDrawingFile = File(stickerPath)
        if (!stickerDrawingFile.exists())
            stickerDrawingFile.mkdirs()
        val task = FileDownloader.getImpl().create(stickerItem.url)
        task.setPath("$stickerPath${System.currentTimeMillis()}.bin")
        task.setListener(StickerDownloadCallback(stickerItem,this,successMethod))
        task.start()
    }

    /**
     * 得到美颜/美形的cachePath
     *
     */
    fun getSenseMeCachePath(): String? {
        // Returns null both for a missing current entry and for an empty path, so callers need
        // only a null check.
        val currentSenseMe = senseMEDao.getCurrent()
        if (currentSenseMe == null || TextUtils.isEmpty(currentSenseMe.cachePath))
            return null
        return currentSenseMe.cachePath
    }


    /**
     * 检测本地滤镜文件
     * 并判断是否需要下载。
     *
     */
    fun checkFilters(list: List<FilterItem>?): List<FilterItem>? {
        if (list == null) {
            return null
        }
        // Items are changed in place and the same list is returned.
        val it = list.iterator()
        while (it.hasNext()) {
            val detailedFilters = it.next()
            // The md5 is the lookup key and is force-unwrapped, so an item without an md5 throws
            // NullPointerException.
            val item = senseFilterDao.getFilter(detailedFilters.md5!!)
            // A stored file counts only if its hash on disk still matches. Otherwise the path is
            // cleared and a download is started. The download is asynchronous, so this item comes
            // back with a null cachePath, and FilterDownloadCallback later sets the path on this
            // same object.
            if (item == null || item.cachePath == null
                    || !isMd5Equal(FileUtils.getFileMd5(item.cachePath), detailedFilters.md5)) {
                detailedFilters.cachePath = null
                downloadFilter(detailedFilters)
                continue
            }
            detailedFilters.cachePath = item.cachePath
        }
        return list
    }

    /**
     * 检测本地美妆文件
     * 并判断是否需要下载。
     *
     */
    fun checkMakeups(list: List<MakeupsItem>?): List<MakeupsItem>? {
        if (list == null) {
            return null
        }
        val it = list.iterator()
        while (it.hasNext()) {
            val detailedFilters = it.next()
            // Follows the same rules as checkFilters, using makeup records and makeup downloads.
            val item = senseMakeupDao.getMakeup(detailedFilters.md5!!)
            if (item == null || item.cachePath == null
                    || !isMd5Equal(FileUtils.getFileMd5(item.cachePath), detailedFilters.md5)) {
                detailedFilters.cachePath = null
                downloadMakeup(detailedFilters)
                continue
            }
            detailedFilters.cachePath = item.cachePath
        }
        return list
    }


    /**
     * 检测本地贴纸文件
     * 并判断是否需要下载。
     *
     */
    fun checkStickers(list: List<StickBean>?): List<StickBean>?{
        if (list == null) {
            return null
        }
        val it = list.iterator()
        while (it.hasNext()) {
            val detailedStickers = it.next()
            val item = senseStickerDao.getSticker(detailedStickers.md5!!)
            // Unlike filters and makeups, a missing or mismatched sticker file starts no download
            // here. The item is only marked NORMAL_STATE, while a verified file gets DONE_STATE
            // and its path.
            if (item == null || item.cachePath == null
                    || !isMd5Equal(FileUtils.getFileMd5(item.cachePath), detailedStickers.md5)) {
                detailedStickers.state = StickerState.NORMAL_STATE
                detailedStickers.cachePath = null
                continue
            }
            detailedStickers.state = StickerState.DONE_STATE
            detailedStickers.cachePath = item.cachePath
        }
        return list
    }


    companion object {
        @JvmStatic
        val instance by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SenseManager()
        }
    }

}
