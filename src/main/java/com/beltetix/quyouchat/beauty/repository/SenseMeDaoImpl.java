/*
 * Stores SenseME records (url, md5, cachePath) in the SenseME table of a Room database. setCurrent
 * inserts or replaces one row, clear deletes all rows, getCurrent returns the first row of the
 * table, and getSenseMe returns the first row matching its single argument. Both readers collect
 * the three columns into locals and build the entity through its three-argument constructor.
 * setCurrent leaves other rows in place, so calling clear and then setCurrent is what leaves a
 * single row for getCurrent to return.
 */
package com.beltetix.quyouchat.beauty.repository;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beltetix.quyouchat.beauty.bean.SenseMEEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SenseMeDaoImpl implements SenseMeRepository {
  /**
   * Database shared by the two readers, the insert transaction and the delete transaction.
   */
  private final RoomDatabase database;

  /**
   * Reused insert-or-replace statement for setCurrent.
   */
  private final EntityInsertionAdapter<SenseMEEntity> insertionAdapter;

  /**
   * Compiled delete-all statement shared across clear calls. Each acquire is paired with a release
   * in clear.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public SenseMeDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SenseMEEntity>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, SenseMEEntity entity) {
        // Binds url, md5 and cachePath to placeholders 1 to 3 in the column order of createQuery.
        // A null property becomes SQL NULL.
        if (entity.getUrl() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUrl());
        }
        if (entity.getMd5() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMd5());
        }
        if (entity.getCachePath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCachePath());
        }
      }

      @Override
      public String createQuery() {
        // OR REPLACE turns a uniqueness conflict into an overwrite of the existing row rather than
        // an error.
        return "INSERT OR REPLACE INTO `SenseME` (`url`,`md5`,`cachePath`) VALUES (?,?,?)";
      }
    };
    new EntityDeletionOrUpdateAdapter<SenseMEEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SenseME` WHERE `url` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SenseMEEntity entity) {
      }
    };
    new EntityDeletionOrUpdateAdapter<SenseMEEntity>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SenseME` SET `url` = ?,`md5` = ?,`cachePath` = ? WHERE `url` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SenseMEEntity entity) {
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so every row of SenseME is deleted.
        final String query = "DELETE FROM SenseME";
        return query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // All three columns are strings, so no TypeConverter is required.
    return Collections.emptyList();
  }

  @Override
  public SenseMEEntity getSenseMe(String md5) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from SenseME where url = ?", 1);
    // A null argument is bound as NULL. An equality test against NULL is never true in SQL, so the
    // result is then null.
    if (md5 == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, md5);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfCachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "cachePath");
      final SenseMEEntity _result;
      // Values go into locals first because the entity is created through its constructor, which
      // needs all three at once. Each column is checked with isNull before getString.
      if(_cursor.moveToFirst()) {
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        final String _tmpCachePath;
        if (_cursor.isNull(_cursorIndexOfCachePath)) {
          _tmpCachePath = null;
        } else {
          _tmpCachePath = _cursor.getString(_cursorIndexOfCachePath);
        }
        _result = new SenseMEEntity(_tmpUrl,_tmpMd5,_tmpCachePath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SenseMEEntity getCurrent() {
    // The query binds zero arguments and has no ORDER BY. When more than one row exists, SQLite
    // decides which row comes first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from SenseME", 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfCachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "cachePath");
      final SenseMEEntity _result;
      // An empty table makes moveToFirst false, and the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        final String _tmpCachePath;
        if (_cursor.isNull(_cursorIndexOfCachePath)) {
          _tmpCachePath = null;
        } else {
          _tmpCachePath = _cursor.getString(_cursorIndexOfCachePath);
        }
        _result = new SenseMEEntity(_tmpUrl,_tmpMd5,_tmpCachePath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clear() {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens. It is released in finally
    // after endTransaction, so it is handed back even when the delete throws.
    final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // The number of deleted rows is discarded. Deleting from an empty table succeeds with a
      // count of zero.
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(stmt);
    }
  }

  @Override
  public void setCurrent(SenseMEEntity senseMEEntity) {
    // The insert is committed only if it completes; an exception skips setTransactionSuccessful,
    // and endTransaction rolls back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(senseMEEntity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
