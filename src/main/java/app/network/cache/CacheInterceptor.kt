package app.network.cache

import okhttp3.Interceptor
import okhttp3.Response

class CacheInterceptor(private val cache: ITempCache) : Interceptor {

    companion object {
        val pendingUrls = mutableListOf<String>()
        val cachedUrls = mutableListOf<String>()

        fun addPendingUrl(url: String) {
            pendingUrls += url
        }

        fun addCachedUrl(url: String) {
            cachedUrls += url
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url.encodedPath
        val cacheKey = "${chain.request().method} ${chain.request().url}"


        if (cachedUrls.contains(url)) {
            val cachedResponse = cache.getCachedResponse(cacheKey)
            if (cachedResponse != null) {
                // peekBody copies the whole body, so each hit returns a fresh readable body and
                // the stored one is never consumed.
                return cachedResponse.newBuilder().body(cachedResponse.peekBody(Long.MAX_VALUE)).build()
            } else {
                val response = chain.proceed(chain.request())
                if (response.code == 200) {
                    // Stores only 200 responses, as a body copy, leaving the original body for the
                    // caller.
                    cache.putCachedResponse(cacheKey, response.newBuilder().body(response.peekBody(Long.MAX_VALUE)).build())
                }
                return response

            }
        }

        return chain.proceed(chain.request())
    }
}
