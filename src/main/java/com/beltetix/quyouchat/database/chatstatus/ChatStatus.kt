/*
 * Each row stores one chat pair, from my_uid to to_uid, with two integer flags; an id of 0 lets
 * Room assign a new key on insert.
 */
package com.beltetix.quyouchat.database.chatstatus

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chat_status")
data class ChatStatus(
        @PrimaryKey(autoGenerate = true) val id: Int = 0,
        @ColumnInfo(name = "my_uid") val myUid: String,
        @ColumnInfo(name = "to_uid") val toUid: String,
        @ColumnInfo(name = "chat_history") var chatHistory: Int = 0,
        @ColumnInfo(name = "text_audio_status") var textAudioStatus: Int = 0, //文字或者音频聊天

) {
}
