/*
 * Receives a background image address, which may be null or empty.
 */
package com.mt.voice.room.main

interface BackgroundListener {
    fun loadBackground(url: String?)
}
