/*
 * Builds and opens the Room database that holds two local tables, BigGiftConfig and RiderConfig,
 * and hands out one DAO object for each. createOpenHelper plugs a RoomOpenHelper delegate into the
 * configured SQLite helper factory. On open, that delegate creates both tables, drops them for a
 * destructive migration, or validates both against the expected layout, and it passes each
 * lifecycle event to registered callbacks. The two getters each build their DAO object on first
 * use and share this instance's lock. clearAllTables empties both tables in one transaction and
 * then compacts the file.
 */
package com.beltetix.quyouchat.database.gift.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.beltetix.quyouchat.config.dao.BigGiftDaoImpl;
import com.beltetix.quyouchat.config.dao.BigGiftStore;
import com.beltetix.quyouchat.config.dao.GiftLoader;
import com.beltetix.quyouchat.config.dao.RiderDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GiftDataBase_Impl extends GiftDataBase {
    /**
     * Backs getGiftDao; volatile so the object built under the lock is seen whole by threads that
     * read it without the lock.
     */
    private volatile BigGiftStore bigGiftDao;
    /**
     * Backs getGiftRecordDao and holds the GiftLoader built from RiderDaoImpl.
     */
    private volatile GiftLoader riderDao;

    @Override // com.beltetix.quyouchat.database.gift.database.GiftDataBase
    public BigGiftStore getGiftDao() {
        BigGiftStore obj;
        // Double-checked locking as in the other getter. Both getters synchronize on this, so
        // creating one DAO briefly blocks creating the other, while later calls skip the lock
        // entirely.
        if (this.bigGiftDao != null) {
            return this.bigGiftDao;
        }
        synchronized (this) {
            if (this.bigGiftDao == null) {
                this.bigGiftDao = new BigGiftDaoImpl(this);
            }
            obj = this.bigGiftDao;
        }
        return obj;
    }

    @Override // com.beltetix.quyouchat.database.gift.database.GiftDataBase
    public GiftLoader getGiftRecordDao() {
        GiftLoader obj;
        if (this.riderDao != null) {
            return this.riderDao;
        }
        synchronized (this) {
            if (this.riderDao == null) {
                // RiderDaoImpl is given this database, so anything it runs goes through the same
                // open helper and invalidation tracker.
                this.riderDao = new RiderDaoImpl(this);
            }
            obj = this.riderDao;
        }
        return obj;
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // The empty shadow-table and view maps mean only the two listed tables are watched; a
        // write to either one notifies observers of that table name.
        return new InvalidationTracker(this, hashMap, hashMap2, "BigGiftConfig", "RiderConfig");
    }

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 3 is the schema version. If the file stores a different version, RoomOpenHelper
        // takes its migration path, and this class adds no auto-migrations to it.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // No column is declared NOT NULL, which the validation below mirrors with not-null
                // flags of false. Each table's key is its single INTEGER id column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BigGiftConfig` (`gift_id` INTEGER, `effect_type` INTEGER, `local_url` TEXT, `md5` TEXT, PRIMARY KEY(`gift_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RiderConfig` (`rider_id` INTEGER, `local_url` TEXT, PRIMARY KEY(`rider_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity string that RoomOpenHelper checks against the first
                // string passed to its constructor below, to spot a file written with another
                // schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c78f59aa8b58f3523f86d83c23fdb34e')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Both tables are dropped before any callback hears of the destructive migration,
                // so callbacks see neither table.
                _db.execSQL("DROP TABLE IF EXISTS `BigGiftConfig`");
                _db.execSQL("DROP TABLE IF EXISTS `RiderConfig`");
                if (GiftDataBase_Impl.this.mCallbacks != null) {
                    int _size = GiftDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) GiftDataBase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (GiftDataBase_Impl.this.mCallbacks != null) {
                    int _size = GiftDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) GiftDataBase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is published and the invalidation tracker started first, so callbacks
                // that run queries or add observers find both tables tracked.
                GiftDataBase_Impl.this.mDatabase = _db;
                GiftDataBase_Impl.this.internalInitInvalidationTracker(_db);
                if (GiftDataBase_Impl.this.mCallbacks != null) {
                    int _size = GiftDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) GiftDataBase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS sync triggers ahead of migration; neither table here is an
                // FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsBigGiftConfig = new HashMap<>(4);
                // A key position of 1 marks gift_id as the primary key, and every other column
                // carries 0. The not-null flag is false throughout, matching the CREATE statement.
                _columnsBigGiftConfig.put("gift_id", new TableInfo.Column("gift_id", "INTEGER", false, 1, null, 1));
                _columnsBigGiftConfig.put("effect_type", new TableInfo.Column("effect_type", "INTEGER", false, 0, null, 1));
                _columnsBigGiftConfig.put("local_url", new TableInfo.Column("local_url", "TEXT", false, 0, null, 1));
                _columnsBigGiftConfig.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysBigGiftConfig = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesBigGiftConfig = new HashSet<>(0);
                TableInfo _infoBigGiftConfig = new TableInfo("BigGiftConfig", _columnsBigGiftConfig, _foreignKeysBigGiftConfig, _indicesBigGiftConfig);
                TableInfo _existingBigGiftConfig = TableInfo.read(_db, "BigGiftConfig");
                // Tables are checked in order and the first mismatch is returned at once. A broken
                // BigGiftConfig therefore hides any drift in RiderConfig until BigGiftConfig
                // matches again.
                if (!_infoBigGiftConfig.equals(_existingBigGiftConfig)) {
                    return new RoomOpenHelper.ValidationResult(false, "BigGiftConfig(com.beltetix.quyouchat.database.gift.bean.BigGiftConfigEntity).\n Expected:\n" + _infoBigGiftConfig + "\n Found:\n" + _existingBigGiftConfig);
                }
                HashMap<String, TableInfo.Column> _columnsRiderConfig = new HashMap<>(2);
                _columnsRiderConfig.put("rider_id", new TableInfo.Column("rider_id", "INTEGER", false, 1, null, 1));
                _columnsRiderConfig.put("local_url", new TableInfo.Column("local_url", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysRiderConfig = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesRiderConfig = new HashSet<>(0);
                TableInfo _infoRiderConfig = new TableInfo("RiderConfig", _columnsRiderConfig, _foreignKeysRiderConfig, _indicesRiderConfig);
                TableInfo _existingRiderConfig = TableInfo.read(_db, "RiderConfig");
                // The whole database counts as valid only when BigGiftConfig has already matched
                // and RiderConfig matches here as well.
                if (_infoRiderConfig.equals(_existingRiderConfig)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "RiderConfig(com.beltetix.quyouchat.database.gift.bean.RiderConfigEntity).\n Expected:\n" + _infoRiderConfig + "\n Found:\n" + _existingRiderConfig);
            }
        }, "c78f59aa8b58f3523f86d83c23fdb34e", "faa070c4ca31de33e3352153c28691c9");
        SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(openCallback);
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Must be called off the main thread, because the deletes, checkpoint and VACUUM all block
        // on disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or, if a
            // statement throws, neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `BigGiftConfig`");
            _db.execSQL("DELETE FROM `RiderConfig`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A FULL checkpoint flushes the write-ahead log into the database file so that VACUUM
            // can then shrink it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. When the caller is still inside an outer
            // one, compaction is skipped and the rows are removed without shrinking the file.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Room applies no generated auto-migrations to this database.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // A new empty set: no AutoMigrationSpec classes have to be supplied when building this
        // database.
        Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Keys each DAO interface to the converter class list its implementation reports. Room
        // uses this map to check that the required converters were supplied when the database was
        // built.
        _typeConvertersMap.put(BigGiftStore.class, BigGiftDaoImpl.emptyClassList());
        _typeConvertersMap.put(GiftLoader.class, RiderDaoImpl.emptyClassList());
        return _typeConvertersMap;
    }
}
