/*
 * Holds one Room database file, app_sensetime.db, with tables for the sticker, filter, makeup and
 * avatar entity types, and shares a single instance through the companion object. Callers get it
 * from getDatabase and then reach each table through the abstract accessors, which Room implements
 * at build time.
 */
package com.beltetix.quyouchat.database.beauty.databse

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.beltetix.quyouchat.beauty.bean.FilterItem as FilterEntity
import com.beltetix.quyouchat.beauty.bean.MakeupsItem as MakeupEntity
import com.beltetix.quyouchat.beauty.bean.SenseMEEntity as AvatarEntity
import com.beltetix.quyouchat.beauty.bean.StickerItem as StickerEntity
import com.beltetix.quyouchat.beauty.repository.FilterRepository
import com.beltetix.quyouchat.beauty.repository.MakeupRepository
import com.beltetix.quyouchat.beauty.repository.SenseMeRepository
import com.beltetix.quyouchat.beauty.repository.StickerRepository

/**
 * Version 1 with no migrations; exportSchema false means no schema file is written at build time.
 */
@Database(entities = [StickerEntity::class, FilterEntity::class, MakeupEntity::class, AvatarEntity::class], version = 1, exportSchema = false)
abstract class SenseDatabase:RoomDatabase() {
    companion object{
        /**
         * Volatile so a value written while building is seen by threads that read it outside the
         * lock.
         */
        @Volatile
        private var instance : SenseDatabase? = null
        private fun buildDatabase(context: Context):SenseDatabase {
            // allowMainThreadQueries turns off Room's check that throws when a query runs on the
            // main thread.
            return Room.databaseBuilder(context, SenseDatabase::class.java, "app_sensetime.db")
                    .allowMainThreadQueries()
                    .build()
        }

        @Synchronized
        fun getDatabase(context: Context): SenseDatabase? {
            if (instance == null) {
                synchronized(SenseDatabase::class.java) {
                    if (instance == null) {
                        instance = buildDatabase(context)
                    }
                }
            }
            return instance
        }
    }
    abstract fun getStickerDao():FilterRepository
    abstract fun getFilterDao():SenseMeRepository
    abstract fun getMakeupDao(): MakeupRepository
    abstract fun getAvatarDao(): StickerRepository
}
