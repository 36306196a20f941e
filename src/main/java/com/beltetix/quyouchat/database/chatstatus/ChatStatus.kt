package com.beltetix.quyouchat.database.chatstatus

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The key is the auto id alone. An id of 0 makes Room assign a new one on insert.
 */
@Entity(tableName = "chat_status")
data class ChatStatus(
        @PrimaryKey(autoGenerate = true) val id: Int = 0,
        @ColumnInfo(name = "my_uid") val my_uid: String,
        @ColumnInfo(name = "to_uid") val to_uid: String,
        @ColumnInfo(name = "chat_history") var chat_history: Int = 0,
        @ColumnInfo(name = "text_audio_status") var text_audio_status: Int = 0, //文字或者音频聊天

) {
}
