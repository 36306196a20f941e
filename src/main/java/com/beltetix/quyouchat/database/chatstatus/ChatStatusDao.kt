/*
 * Reads and writes chat_status rows keyed by a pair of user ids.
 */
package com.beltetix.quyouchat.database.chatstatus

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ChatStatusDao {
    /**
     * Returns null when no row matches; save replaces only a row with the same id, so an update
     * must keep the id read here.
     */
    @Query("SELECT * FROM chat_status WHERE my_uid = :myUid and to_uid = :toUid")
    fun findByUids(myUid: String, toUid: String): ChatStatus?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(chatStatus: ChatStatus)
}
