/*
 * Receives content-area updates: a message, a refresh, the loading state and a count.
 */
package com.mt.voice.room.main.content

interface ContentCallback {
    fun showMessage(message: String)
    fun onRefresh()
    fun setLoading(inLoading: Boolean)
    fun setCount(result: Int)
}
