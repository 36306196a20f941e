/*
 * Adds columns to the SQLite tables behind entity classes, running ALTER TABLE only for names the
 * table does not have yet. Before any column check, the table is created from the entity class via
 * SqlBuilder if sqlite_master does not list it. A positive lookup is remembered on the class's
 * TableInfo, so later checks skip that query.
 */
package com.ixdetec.bqmmsdk.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixdetec.baseframe.database.SqlBuilder;
import com.ixdetec.baseframe.database.table.ClassUtils;
import com.ixdetec.baseframe.database.table.TableInfo;

public class TableUtils {
    /**
     * Each entry is handled on its own, in array order, so columns that already exist are skipped
     * and the rest are still added. An empty array does nothing.
     */
    public static void addColumns(SQLiteDatabase db, Class entityClass, String[] columnNameList) {
        for(String columnName : columnNameList) {
            addColumn(db, entityClass, columnName);
        }
    }

    /**
     * The statement uses the raw argument, so it may carry a type or default, such as "score
     * INTEGER DEFAULT 0", while the existence check uses only the name.
     */
    public static void addColumn(SQLiteDatabase db, Class entityClass, String columnName) {
        String sql = "ALTER TABLE "
                + ClassUtils.getTableName(entityClass)
                + " ADD COLUMN "
                + columnName;

        if(!columnExists(db, columnName, entityClass)) {
            db.execSQL(sql);
        }
    }

    private static boolean columnExists(SQLiteDatabase db, String columnName, Class<?> entityClass) {
        ensureTable(entityClass, db);
        String tableName = ClassUtils.getTableName(entityClass);
        String query = String.format("pragma table_info('%s')", tableName);
        // The argument may carry a type after the name, so only the first word is compared.
        String name = columnName.trim().split("\\s+")[0].replaceAll("^[\"`\\[]|[\"`\\]]$", "");
        Cursor cursor = null;
        boolean found = false;
        try {
            cursor = db.rawQuery(query, null);
            if (cursor != null) {
                int index = cursor.getColumnIndex("name");
                while (!found && cursor.moveToNext()) {
                    found = name.equalsIgnoreCase(cursor.getString(index));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // The name is matched whole, ignoring case, against the table's actual column names.
        return found;
    }

    private static void ensureTable(Class<?> entityClass, SQLiteDatabase db) {
        TableInfo dbAnno = TableInfo.get(entityClass);
        if(!tableExists(dbAnno, db)) {
            db.execSQL(SqlBuilder.getCreateTableSql(entityClass));
        }
    }

    private static boolean tableExists(TableInfo dbAnno, SQLiteDatabase db) {
        // A cached true result avoids querying sqlite_master again. Only success is cached, so a
        // missing table is looked up every time.
        if(dbAnno.isChecked()) {
            return true;
        }
        Cursor cursor = null;

        try {
            String sql = "SELECT COUNT(*) AS c FROM sqlite_master WHERE type ='table' AND name ='"
                    + dbAnno.getTableName()+"' ";
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    dbAnno.setChecked(true);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }

        return false;
    }
}
