/*
 * Creates a fresh empty map for the popup's per-position makeup strength cache.
 */
package com.beltetix.quyouchat.beauty.view

internal object CacheMapProvider : () -> HashMap<Int, Int> {
    override fun invoke(): HashMap<Int, Int> = HashMap()
}
