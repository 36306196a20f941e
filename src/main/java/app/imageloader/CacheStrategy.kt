/*
 * Cache modes for load; every caller shown defaults to LOCAL2MEMORY.
 */
package app.imageloader

enum class CacheStrategy {
    LOCAL_ONLY, MEMORY_ONLY, LOCAL2MEMORY
}
