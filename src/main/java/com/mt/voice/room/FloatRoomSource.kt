/*
 * Gives the noble helper a voice source keyed by the room id, using an empty string when the id is
 * null.
 */
package com.mt.voice.room

import com.beltetix.quyouchat.noble.NobleHelper

class FloatRoomSource(  private val roomId: String?): NobleHelper.NobleSource {
    override fun getSourceId(): String {
        return roomId ?: ""
    }

    override fun getSource(): String {
        return "voice"
    }
}
