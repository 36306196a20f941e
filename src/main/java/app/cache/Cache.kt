/*
 * Builds a disk cache from a Builder and saves values into it off the caller's thread.
 * Builder.build fills in unset options, creates the directory and then calls the private
 * constructor. The constructor copies the settings and wraps a DiskCache, made from the converter,
 * directory, value count and size limit, in a CacheWrapper. save moves each write to
 * Dispatchers.IO and turns any exception into false.
 */
package app.cache

import android.content.Context
import android.os.Environment
import android.os.StatFs
import app.cache.converter.Converter
import app.cache.converter.DefaultConverter
import app.cache.core.CacheWrapper
import app.cache.core.DiskCache
import app.util.Preconditions
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so a Cache exists only through Builder.build, after its defaults and
 * clamps have run.
 */
class Cache private constructor(
    builder: Builder
) {
    private val directory = builder.directory
    private val ttl = builder.ttl
    private val valueCount = builder.valueCount
    private val maxSize = builder.maxSize
    private val converter = builder.converter
    private val cache: CacheWrapper

    init {
        cache = CacheWrapper(DiskCache(converter, directory, valueCount, maxSize))
    }


    /**
     * 保存数据对象
     * @param key key 数据的key
     * @param value value 数据对象
     * @param T 需要保存的数据类型
     * @return 是否保存成功
     */
    suspend fun <T> save(key: String?, value: T) =
        try {
            // Disk writes block, so they run on the IO dispatcher, and save suspends until the
            // write returns.
            withContext(Dispatchers.IO) {
                cache.save(key, value)
            }
        } catch (e: Exception) {
            // A failed write is reported as false instead of being thrown to the caller.
            false
        }

    /**
     * Only context, valueCount and converter have setters, so directory, ttl and maxSize can only
     * be filled in by build().
     */
    class Builder {
        var context: Context? = null
            private set
        var name: String? = null
            private set
        var directory: File? = null
            private set
        var converter: Converter? = DefaultConverter()
            private set
        var ttl: Long = -1
            private set
        /**
         * A value of 0 means unset, and build() then derives a limit from the volume size.
         */
        var maxSize: Long = 0
            private set
        var valueCount: Int = 1
            private set


        fun setContext(context: Context?) = apply { this.context = context }

        fun setValueCount(valueCount: Int) = apply { this.valueCount = valueCount }

        fun setConverter(converter: Converter?) = apply { this.converter = converter }


        /**
         * Order matters here: the directory must be derived before the null check, and it must
         * exist before calculateMaxSize asks StatFs about its path.
         */
        fun build(): Cache {
            if (directory == null && context != null) {
                directory = buildDirectory(context, "data-cache")
            }

            Preconditions.checkNotNull(directory, "diskDir==null")

            if (!directory!!.exists()) {
                directory!!.mkdirs()
            }

            if (converter == null) {
                converter = DefaultConverter()
            }

            if (maxSize <= 0) {
                maxSize = calculateMaxSize(directory)
            }

            // This keeps ttl at -1 or above; for example, -5 becomes -1, while 3600 is kept.
            ttl = Math.max(-1L, ttl)

            // At least one value per entry is required, so 0 or a negative count becomes 1.
            valueCount = Math.max(1, valueCount)

            return Cache(this)
        }

        /**
         * The external cache is used when storage is mounted or built in, and a null
         * externalCacheDir falls back to the internal cacheDir. A null context throws at the !!.
         * For example, uniqueName data-cache yields the cache path followed by /data-cache.
         */
        fun buildDirectory(context: Context?, uniqueName: String): File {
            val cachePath: String? =
                (if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
                    context!!.externalCacheDir?.path
                } else {
                    context!!.cacheDir.path
                }) ?: context.cacheDir.path
            return File(cachePath + File.separator + uniqueName)
        }

        companion object {
            // 2% of the volume's total size, clamped between 5 MB and 50 MB
            private fun calculateMaxSize(dir: File?): Long {
                var size: Long = 0L
                try {
                    val statFs = StatFs(dir!!.absolutePath)
                    // blockCount counts every block of the volume, not only free ones, so the
                    // limit follows total capacity.
                    val availableBlocks = statFs.blockCount.toLong()
                    val blockSize = statFs.blockSize.toLong()
                    size = availableBlocks * blockSize / 50
                } catch (ignored: IllegalArgumentException) {
                }
                // For example, a 64 GB volume gives about 1.28 GB, clamped to 50 MB, and a 100 MB
                // volume gives 2 MB, raised to 5 MB. When StatFs rejects the path, size stays 0,
                // so the result is 5 MB.
                return Math.max(Math.min(size, 50L * 1024 * 1024), 5L * 1024 * 1024)
            }
        }
    }
}
