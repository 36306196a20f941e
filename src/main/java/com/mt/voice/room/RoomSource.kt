/*
 * Reports a voice source for the noble helper, keyed by the room id or by an empty string.
 */
package com.mt.voice.room

import com.beltetix.quyouchat.noble.NobleHelper

class RoomSource(  private val roomId: String?): NobleHelper.NobleSource {
    override fun getSourceId(): String {
        return roomId ?: ""
    }

    override fun getSource(): String {
        return "voice"
    }
}
