/*
 * Builds and opens the single-table Room database that holds ChatStatusConfig rows, and hands out
 * its DAO. createOpenHelper wires a RoomOpenHelper delegate into the SQLite open helper factory
 * taken from the configuration. That delegate creates the table in a new file, drops it on a
 * destructive migration, checks the live schema against the expected one on open, and passes
 * lifecycle events to registered callbacks. getChatStatusDao creates one ChatStatusDaoImpl bound
 * to this database on first use and reuses it after that. clearAllTables deletes every row and
 * compacts the file, and it must be called off the main thread.
 */
package com.beltetix.quyouchat.database.chatstatus;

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

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChatStatusDataBase_Impl extends ChatStatusDataBase {
    /**
     * Volatile so that a DAO published inside the synchronized block is seen fully built by
     * threads taking the unlocked fast path.
     */
    private volatile ChatStatusDao chatStatusDao;

    @Override // com.beltetix.quyouchat.database.chatstatus.ChatStatusDataBase
    public ChatStatusDao getChatStatusDao() {
        ChatStatusDao obj;
        // Double-checked locking: the unlocked read serves the common case. The second check
        // inside the lock stops two racing threads from each building a DAO, so both get the same
        // instance.
        if (this.chatStatusDao != null) {
            return this.chatStatusDao;
        }
        synchronized (this) {
            if (this.chatStatusDao == null) {
                this.chatStatusDao = new ChatStatusDaoImpl(this);
            }
            obj = this.chatStatusDao;
        }
        return obj;
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean there are no shadow tables and no views, so only ChatStatusConfig
        // itself is observed for changes.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "ChatStatusConfig");
    }

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 given to the delegate is the schema version. RoomOpenHelper compares it with the
        // file's stored version to choose between creating, migrating or just validating.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The columns declared here must agree with the TableInfo built in
                // onValidateSchema, or the next open reports a mismatch.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatStatusConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `my_uid` TEXT NOT NULL, `to_uid` TEXT NOT NULL, `chat_history` INTEGER NOT NULL, `text_audio_status` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the schema identity string. RoomOpenHelper compares it with the
                // first string passed to its constructor below to spot a file written with a
                // different schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7a10c89c5f943c2e6315af487623f2cc')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // After the table is dropped, each registered callback is told about the
                // destructive migration. A null callback list is simply skipped.
                _db.execSQL("DROP TABLE IF EXISTS `ChatStatusConfig`");
                if (ChatStatusDataBase_Impl.this.mCallbacks != null) {
                    int _size = ChatStatusDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) ChatStatusDataBase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (ChatStatusDataBase_Impl.this.mCallbacks != null) {
                    int _size = ChatStatusDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) ChatStatusDataBase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set and the invalidation tracker started before any callback runs,
                // so a callback that queries or observes the database finds it ready.
                ChatStatusDataBase_Impl.this.mDatabase = _db;
                ChatStatusDataBase_Impl.this.internalInitInvalidationTracker(_db);
                if (ChatStatusDataBase_Impl.this.mCallbacks != null) {
                    int _size = ChatStatusDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) ChatStatusDataBase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears Room's FTS sync triggers before migrations run; this schema has no FTS
                // table of its own.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsChatStatusConfig = new HashMap<>(5);
                // The Column arguments are name, type affinity, not-null flag, primary key
                // position, default value, and where that default came from. Only id has position
                // 1, which marks it as the single-column key.
                _columnsChatStatusConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsChatStatusConfig.put("my_uid", new TableInfo.Column("my_uid", "TEXT", true, 0, null, 1));
                _columnsChatStatusConfig.put("to_uid", new TableInfo.Column("to_uid", "TEXT", true, 0, null, 1));
                _columnsChatStatusConfig.put("chat_history", new TableInfo.Column("chat_history", "INTEGER", true, 0, null, 1));
                _columnsChatStatusConfig.put("text_audio_status", new TableInfo.Column("text_audio_status", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysChatStatusConfig = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesChatStatusConfig = new HashSet<>(0);
                TableInfo _infoChatStatusConfig = new TableInfo("ChatStatusConfig", _columnsChatStatusConfig, _foreignKeysChatStatusConfig, _indicesChatStatusConfig);
                TableInfo _existingChatStatusConfig = TableInfo.read(_db, "ChatStatusConfig");
                // TableInfo equality compares columns, foreign keys and indices, so any drift in
                // the table on disk fails validation. The Expected/Found text then becomes the
                // error Room reports.
                if (_infoChatStatusConfig.equals(_existingChatStatusConfig)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "ChatStatusConfig(com.beltetix.quyouchat.database.chatstatus.ChatStatus).\n Expected:\n" + _infoChatStatusConfig + "\n Found:\n" + _existingChatStatusConfig);
            }
        }, "7a10c89c5f943c2e6315af487623f2cc", "df4401453ec93fd3fb8dc0045d3b8925");
        SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(openCallback);
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread, since the delete, checkpoint and VACUUM below
        // block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `ChatStatusConfig`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The FULL checkpoint moves the write-ahead log back into the main file so that the
            // VACUUM that follows can reclaim the freed pages.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. When the caller already holds an outer one,
            // compaction is skipped and only the delete takes effect.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist; with schema version 1 there is no earlier version to migrate
        // from.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Maps the DAO interface to the converter classes it needs, which here is the empty list
        // from getDependencies.
        _typeConvertersMap.put(ChatStatusDao.class, ChatStatusDaoImpl.getDependencies());
        return _typeConvertersMap;
    }
}
