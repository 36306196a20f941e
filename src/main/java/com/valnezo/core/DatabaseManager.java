/*
 * Single entry point that initialises the SDK's static subsystems in a fixed order and then opens
 * the database helper. getDatabase dereferences helper, so it must not be called before init.
 */
package com.valnezo.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valnezo.core.db.DatabaseHelper;
import com.valnezo.sdk.event.BaseUploader;
import com.valnezo.search.ImageInfoStore;
import com.valnezo.core.task.TaskScheduler;

public class DatabaseManager {
    private static DatabaseHelper helper;

    public static void init(Context context) {
        TaskScheduler.init(context);
        AppConfig.init(context);
        ImageInfoStore.init(context);
        BaseUploader.init(context);
        helper = new DatabaseHelper(context, null);
    }

    public static SQLiteDatabase getDatabase() {
        return helper.getDatabase();
    }

}
