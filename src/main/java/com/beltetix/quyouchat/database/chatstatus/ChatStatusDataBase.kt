/*
 * Builds the single Room database app_chat_status.db holding the chat_status table and shares it
 * through getDatabase; callers then use getChatStatusDao for reads and writes.
 */
package com.beltetix.quyouchat.database.chatstatus

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [ChatStatus::class], version = 1, exportSchema = false)
abstract class ChatStatusDataBase : RoomDatabase() {
    companion object {
        /**
         * Volatile so the built instance is visible to threads reading it outside the lock.
         */
        @Volatile
        private var instance: ChatStatusDataBase? = null
        private fun buildDatabase(context: Context): ChatStatusDataBase {
            // Main-thread queries are allowed, so the DAO can be called from the UI thread.
            return Room.databaseBuilder(context, ChatStatusDataBase::class.java, "app_chat_status.db")
                    .allowMainThreadQueries()
                    .build()
        }

        /**
         * The annotation and the inner lock both serialize the null check, so only the first call
         * builds the database and later calls return that same object.
         */
        @Synchronized
        fun getDatabase(context: Context): ChatStatusDataBase? {
            if (instance == null) {
                synchronized(ChatStatusDataBase::class.java) {
                    if (instance == null) {
                        instance = buildDatabase(context)
                    }
                }
            }
            return instance
        }
    }

    abstract fun getChatStatusDao(): ChatStatusDao
}
