package com.valnezo.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's database ("valnezo_sdk.db"): the GIF search whitelist (white_list: app_id, word,
 * insert_order) and its version and last sync time per app (white_list_metadata). The database is
 * opened fresh for each use, since callers close it when done.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final int VERSION = 1;

    public DatabaseHelper(Context context, String name) {
        super(context, name != null ? name : "valnezo_sdk.db", null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS white_list (app_id TEXT NOT NULL, word TEXT NOT NULL, "
                + "insert_order INTEGER, PRIMARY KEY (app_id, word))");
        db.execSQL("CREATE TABLE IF NOT EXISTS white_list_metadata (app_id TEXT PRIMARY KEY, version INTEGER, sync_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }
}
