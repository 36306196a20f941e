/*
 * Process-wide response store reached through instance, with every method synchronized on it. An
 * entry is served only within 60 s of its put: stored at t=0, a read at 60000 ms hits and one at
 * 60001 ms misses. Expired entries stay in the maps until they are overwritten or clear runs.
 */
package app.network.cache

import okhttp3.Response

class TempCache private constructor() : ITempCache {

    private val cache = HashMap<String, Response>()
    private val timestamps = HashMap<String, Long>()
    private val expireTime = 60 * 1000L // expire cache after 60 seconds

    companion object {
        val instance by lazy { TempCache() }
    }

    @Synchronized
    override fun getCachedResponse(key: String): Response? {
        val timestamp = timestamps[key]
        return if (timestamp != null && System.currentTimeMillis() - timestamp <= expireTime) {
            cache[key]
        } else null
    }

    @Synchronized
    override fun putCachedResponse(key: String, response: Response) {
        cache[key] = response
        timestamps[key] = System.currentTimeMillis()
    }

    @Synchronized
    fun clear() {
        cache.clear()
        timestamps.clear()
    }
}
