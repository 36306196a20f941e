/*
 * Keyed response store that CacheInterceptor reads before the network and fills afterwards.
 */
package app.network.cache

import okhttp3.Response

interface ITempCache {
    fun getCachedResponse(key: String): Response?
    fun putCachedResponse(key: String, response: Response)
}
