package app.cache.core

/**
 * The cache Cache talks to; keeps the disk cache behind one lock-free front.
 */
class CacheWrapper(private val diskCache: DiskCache) {
    fun <T> save(key: String?, value: T): Boolean = diskCache.save(key, value)

    fun <T> load(key: String?, type: Class<T>): T? = diskCache.load(key, type)

    fun remove(key: String?): Boolean = diskCache.remove(key)

    fun contains(key: String?): Boolean = diskCache.contains(key)

    fun clear(): Boolean = diskCache.clear()
}
