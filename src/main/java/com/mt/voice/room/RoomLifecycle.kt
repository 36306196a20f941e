/*
 * Contract for room controllers: hooks for entering, exiting and resetting a room.
 */
package com.mt.voice.room

interface RoomLifecycle {
    fun onEnter()
    fun onExit()
    fun reset()
}
