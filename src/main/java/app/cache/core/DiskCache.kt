/*
 * Stores each value in its own file under directory, named by the MD5 of the key, and uses
 * converter to turn values into bytes and back. Every public method is synchronized on the
 * instance, so one DiskCache never interleaves a save, load or trim. Each save ends with trim,
 * which removes the least recently modified files by total byte size. When directory is null, save
 * returns false, and when converter is null, load returns null.
 */
package app.cache.core

import app.cache.converter.Converter
import java.io.File
import java.security.MessageDigest

/**
 * Values on disk, one file per key (named by the key's MD5) in the directory. After a write the
 * oldest files go until the directory is within maxSize.
 */
class DiskCache(
    private val converter: Converter?,
    private val directory: File?,
    private val valueCount: Int,
    private val maxSize: Long
) {
    @Synchronized
    fun <T> save(key: String?, value: T): Boolean {
        val dir = directory ?: return false
        if (key == null || converter == null) return false
        // A null value deletes the entry instead of storing it, so save(key, null) returns what
        // remove returns.
        if (value == null) return remove(key)
        if (!dir.exists()) dir.mkdirs()
        val file = fileOf(key)
        val saved = file.outputStream().use { converter.write(it, value) }
        // outputStream has already truncated any earlier value. If the converter refuses the value
        // (DefaultConverter refuses anything not Serializable), the empty file is deleted so that
        // contains does not report it.
        if (!saved) file.delete()
        trim()
        return saved
    }

    @Synchronized
    fun <T> load(key: String?, type: Class<T>): T? {
        if (key == null || converter == null) return null
        val file = fileOf(key)
        if (!file.exists()) return null
        return try {
            // Any read failure, such as a corrupt file or a failed type.cast, gives null rather
            // than an exception; the file is left in place.
            file.inputStream().use { converter.read(it, type) }
        } catch (e: Exception) {
            null
        }
    }

    @Synchronized
    fun remove(key: String?): Boolean = key != null && fileOf(key).let { !it.exists() || it.delete() }

    @Synchronized
    fun contains(key: String?): Boolean = key != null && fileOf(key).exists()

    @Synchronized
    fun clear(): Boolean = directory?.listFiles()?.all { it.delete() } ?: true

    private fun fileOf(key: String) = File(directory, md5(key))

    private fun trim() {
        // Example with maxSize 60 and files of 40, 30 and 50 bytes, oldest first: the total of 120
        // drops to 80, then to 50, and the loop stops. The file just saved is the newest, so it
        // goes only when it alone exceeds maxSize.
        val files = directory?.listFiles()?.sortedBy { it.lastModified() } ?: return
        var size = files.sumOf { it.length() }
        for (f in files) {
            if (size <= maxSize) break
            size -= f.length()
            f.delete()
        }
    }

    /**
     * %02x writes each digest byte as two lowercase hex digits, so every file name has 32
     * characters.
     */
    private fun md5(key: String): String =
        MessageDigest.getInstance("MD5").digest(key.toByteArray()).joinToString("") { "%02x".format(it) }
}
