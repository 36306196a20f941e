/*
 * Builds the single Room database app_gift.db with the big gift config and gift file tables,
 * shares it through getDatabase, and exposes one DAO for each table.
 */
package com.beltetix.quyouchat.database.gift.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.beltetix.quyouchat.config.dao.BigGiftStore
import com.beltetix.quyouchat.config.dao.GiftLoader
import com.beltetix.quyouchat.gift.bean.BigGiftConfig as Gift
import com.beltetix.quyouchat.gift.bean.GiftFile as GiftRecord

/**
 * Version 7; since no migrations are supplied, raising this number makes the destructive fallback
 * drop and recreate both tables, losing stored rows.
 */
@Database(entities = [Gift::class, GiftRecord::class], version = 7, exportSchema = false)
abstract class GiftDataBase : RoomDatabase() {
    companion object {
        @Volatile
        private var instance: GiftDataBase? = null
        private fun buildDatabase(context: Context): GiftDataBase {
            // fallbackToDestructiveMigration rebuilds the schema instead of throwing when no
            // upgrade path exists; allowMainThreadQueries permits queries on the UI thread.
            return Room.databaseBuilder(context, GiftDataBase::class.java, "app_gift.db")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
        }

        /**
         * The first call builds and stores the instance under the lock; later calls return it, and
         * their Context is not used.
         */
        @Synchronized
        fun getDatabase(context: Context): GiftDataBase? {
            if (GiftDataBase.instance == null) {
                synchronized(GiftDataBase::class.java) {
                    if (instance == null) {
                        instance = buildDatabase(context)
                    }
                }
            }
            return instance
        }
    }
    abstract fun getGiftDao():BigGiftStore
    abstract fun getGiftRecordDao():GiftLoader

}
