/*
 * Room database implementation for the four beauty download tables. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops, opens and validates those tables, and whose
 * identity string ties the file on disk to this schema. createInvalidationTracker names the same
 * four tables so observers hear of writes to them, and clearAllTables empties them in one
 * transaction. Each of the four DAO getters builds its implementation once with double-checked
 * locking on a volatile field. No migrations are declared, and the type converters are the ones
 * the DAO classes report.
 */
package com.beltetix.quyouchat.database.beauty.databse;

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

import com.beltetix.quyouchat.beauty.repository.FilterDaoImpl;
import com.beltetix.quyouchat.beauty.repository.FilterRepository;
import com.beltetix.quyouchat.beauty.repository.MakeupRepository;
import com.beltetix.quyouchat.beauty.repository.MakeupsDaoImpl;
import com.beltetix.quyouchat.beauty.repository.SenseMeDaoImpl;
import com.beltetix.quyouchat.beauty.repository.SenseMeRepository;
import com.beltetix.quyouchat.beauty.repository.StickerDaoImpl;
import com.beltetix.quyouchat.beauty.repository.StickerRepository;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database of the beauty downloads at schema version 1: SenseSticker, SenseFilter,
 * SenseMakeup and SenseME, with the columns the DAO implementations write and read. Each DAO
 * getter lazily builds one shared instance.
 */
public final class SenseDatabase_Impl extends SenseDatabase {
    /**
     * The fields are volatile so that the unlocked first read in a getter sees a fully built DAO
     * that another thread published.
     */
    private volatile FilterRepository filterDao;
    private volatile SenseMeRepository senseMeDao;
    private volatile MakeupRepository makeupDao;
    private volatile StickerRepository stickerDao;

    /**
     * On the fast path, once the field is set, no lock is taken. The second null check inside the
     * lock stops two racing threads from both building a FilterDaoImpl. All four getters lock on
     * this same object.
     */
    @Override // com.beltetix.quyouchat.database.beauty.databse.SenseDatabase
    public FilterRepository getStickerDao() {
        if (this.filterDao != null) {
            return this.filterDao;
        }
        synchronized (this) {
            if (this.filterDao == null) {
                this.filterDao = new FilterDaoImpl(this);
            }
            return this.filterDao;
        }
    }

    /**
     * Uses the same pattern, building the SenseMeDaoImpl returned by getFilterDao.
     */
    @Override // com.beltetix.quyouchat.database.beauty.databse.SenseDatabase
    public SenseMeRepository getFilterDao() {
        if (this.senseMeDao != null) {
            return this.senseMeDao;
        }
        synchronized (this) {
            if (this.senseMeDao == null) {
                this.senseMeDao = new SenseMeDaoImpl(this);
            }
            return this.senseMeDao;
        }
    }

    /**
     * Uses the same pattern for the MakeupsDaoImpl.
     */
    @Override // com.beltetix.quyouchat.database.beauty.databse.SenseDatabase
    public MakeupRepository getMakeupDao() {
        if (this.makeupDao != null) {
            return this.makeupDao;
        }
        synchronized (this) {
            if (this.makeupDao == null) {
                this.makeupDao = new MakeupsDaoImpl(this);
            }
            return this.makeupDao;
        }
    }

    /**
     * Uses the same pattern, building the StickerDaoImpl returned by getAvatarDao.
     */
    @Override // com.beltetix.quyouchat.database.beauty.databse.SenseDatabase
    public StickerRepository getAvatarDao() {
        if (this.stickerDao != null) {
            return this.stickerDao;
        }
        synchronized (this) {
            if (this.stickerDao == null) {
                this.stickerDao = new StickerDaoImpl(this);
            }
            return this.stickerDao;
        }
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty; only the four table
        // names are tracked for change notifications.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "SenseSticker", "SenseFilter", "SenseMakeup", "SenseME");
    }

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 is the schema version. A file at another version would need a migration, and
        // getAutoMigrations supplies none.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The column types, NOT NULL flags and primary keys created here must equal those
                // rebuilt in onValidateSchema, or validation fails when the database is opened.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SenseSticker` (`id` INTEGER, `groupId` INTEGER, `url` TEXT NOT NULL, `name` TEXT, `thumbnail` TEXT, `md5` TEXT, `cachePath` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SenseFilter` (`url` TEXT NOT NULL, `name` TEXT NOT NULL, `thumbnail` TEXT, `md5` TEXT, `cachePath` TEXT, PRIMARY KEY(`url`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SenseMakeup` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `md5` TEXT, `url` TEXT NOT NULL, `cachePath` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SenseME` (`url` TEXT NOT NULL, `md5` TEXT, `cachePath` TEXT, PRIMARY KEY(`url`))");
                // room_master_table holds the identity string, which Room compares on open to
                // detect a schema change made without a version change.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on one fixed id keeps exactly one identity row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '83e9ae2fa46d1355bedcdf5893aeb269')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs during destructive migration: the tables are dropped, then each registered
                // callback is told through onDestructiveMigration before the tables are created
                // again.
                _db.execSQL("DROP TABLE IF EXISTS `SenseSticker`");
                _db.execSQL("DROP TABLE IF EXISTS `SenseFilter`");
                _db.execSQL("DROP TABLE IF EXISTS `SenseMakeup`");
                _db.execSQL("DROP TABLE IF EXISTS `SenseME`");
                // This guard is needed because no callbacks may be registered.
                if (SenseDatabase_Impl.this.mCallbacks != null) {
                    int _size = SenseDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) SenseDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Runs after createAllTables for a new file and only forwards to the registered
                // callbacks.
                if (SenseDatabase_Impl.this.mCallbacks != null) {
                    int _size = SenseDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) SenseDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open database is stored and the invalidation tracker set up before the
                // callbacks run, so a callback that uses this database finds it open and tracked.
                SenseDatabase_Impl.this.mDatabase = _db;
                SenseDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (SenseDatabase_Impl.this.mCallbacks != null) {
                    int _size = SenseDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) SenseDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops any FTS sync triggers before migration steps change tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Validation rebuilds the expected TableInfo of each table and compares it with
                // what TableInfo.read finds in the file. The first mismatch returns false with
                // both descriptions, and Room raises that as an error on open. The column
                // arguments are name, type, not-null flag and primary-key position (0 means not a
                // key). For example, SenseSticker's id is key position 1 but nullable, matching
                // its CREATE statement.
                HashMap<String, TableInfo.Column> _columnsSenseSticker = new HashMap<>(7);
                _columnsSenseSticker.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSenseSticker.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSenseSticker.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSenseSticker.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSenseSticker.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSenseSticker.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSenseSticker.put("cachePath", new TableInfo.Column("cachePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo _infoSenseSticker = new TableInfo("SenseSticker", _columnsSenseSticker, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo _existingSenseSticker = TableInfo.read(_db, "SenseSticker");
                if (!_infoSenseSticker.equals(_existingSenseSticker)) {
                    return new RoomOpenHelper.ValidationResult(false, "SenseSticker(com.beltetix.quyouchat.beauty.bean.StickerItem).\n Expected:\n" + _infoSenseSticker + "\n Found:\n" + _existingSenseSticker);
                }
                // SenseFilter is keyed by url (position 1), and both url and name are not null.
                HashMap<String, TableInfo.Column> _columnsSenseFilter = new HashMap<>(5);
                _columnsSenseFilter.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSenseFilter.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSenseFilter.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSenseFilter.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSenseFilter.put("cachePath", new TableInfo.Column("cachePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo _infoSenseFilter = new TableInfo("SenseFilter", _columnsSenseFilter, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo _existingSenseFilter = TableInfo.read(_db, "SenseFilter");
                if (!_infoSenseFilter.equals(_existingSenseFilter)) {
                    return new RoomOpenHelper.ValidationResult(false, "SenseFilter(com.beltetix.quyouchat.beauty.bean.FilterItem).\n Expected:\n" + _infoSenseFilter + "\n Found:\n" + _existingSenseFilter);
                }
                // SenseMakeup is keyed by a non-null id, and name, thumbnail and url are also not
                // null.
                HashMap<String, TableInfo.Column> _columnsSenseMakeup = new HashMap<>(6);
                _columnsSenseMakeup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSenseMakeup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSenseMakeup.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSenseMakeup.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSenseMakeup.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSenseMakeup.put("cachePath", new TableInfo.Column("cachePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo _infoSenseMakeup = new TableInfo("SenseMakeup", _columnsSenseMakeup, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo _existingSenseMakeup = TableInfo.read(_db, "SenseMakeup");
                if (!_infoSenseMakeup.equals(_existingSenseMakeup)) {
                    return new RoomOpenHelper.ValidationResult(false, "SenseMakeup(com.beltetix.quyouchat.beauty.bean.MakeupsItem).\n Expected:\n" + _infoSenseMakeup + "\n Found:\n" + _existingSenseMakeup);
                }
                // SenseME has three columns and is keyed by url.
                HashMap<String, TableInfo.Column> _columnsSenseME = new HashMap<>(3);
                _columnsSenseME.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSenseME.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSenseME.put("cachePath", new TableInfo.Column("cachePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo _infoSenseME = new TableInfo("SenseME", _columnsSenseME, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo _existingSenseME = TableInfo.read(_db, "SenseME");
                if (!_infoSenseME.equals(_existingSenseME)) {
                    return new RoomOpenHelper.ValidationResult(false, "SenseME(com.beltetix.quyouchat.beauty.bean.SenseMEEntity).\n Expected:\n" + _infoSenseME + "\n Found:\n" + _existingSenseME);
                }
                // All four tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "83e9ae2fa46d1355bedcdf5893aeb269", "83e9ae2fa46d1355bedcdf5893aeb269");
        // The same identity string is passed twice: as the current identity and as the legacy one
        // accepted from older files. The configured helper factory then opens the named file, with
        // openCallback driving creation, upgrade and validation.
        SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(openCallback);
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four DELETE statements commit together or not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `SenseSticker`");
            _db.execSQL("DELETE FROM `SenseFilter`");
            _db.execSQL("DELETE FROM `SenseMakeup`");
            _db.execSQL("DELETE FROM `SenseME`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction, a full WAL checkpoint moves the changes into the main file.
            // VACUUM then shrinks the file; it cannot run inside a transaction, so it is skipped
            // while an outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // There are no auto-migrations; version 1 has nothing to migrate from.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO type maps to the converters its implementation declares, so Room can check that
        // the builder supplied them.
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(FilterRepository.class, FilterDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SenseMeRepository.class, SenseMeDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(MakeupRepository.class, MakeupsDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(StickerRepository.class, StickerDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
