/*
 * Saves and fetches filter records in the SenseFilter table of a Room database. setFilter binds a
 * FilterItem's five string properties into an insert-or-replace statement inside a transaction.
 * getFilter runs a one-argument query on the md5 column and maps the first row into a new
 * FilterItem, or returns null. Both paths use the database passed to the constructor, and every
 * setFilter call reuses the insertion adapter built there.
 */
package com.beltetix.quyouchat.beauty.repository;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beltetix.quyouchat.beauty.bean.FilterItem;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class FilterDaoImpl implements FilterRepository {
  /**
   * Database that every query and transaction in this DAO runs against.
   */
  private final RoomDatabase database;

  /**
   * Holds the compiled insert-or-replace statement, which Room reuses between inserts whenever it
   * is not already in use.
   */
  private final EntityInsertionAdapter<FilterItem> insertionAdapter;

  public FilterDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<FilterItem>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, FilterItem entity) {
        // Placeholders follow the column list in createQuery, so index 1 is url and index 5 is
        // cachePath. A null property is bound as SQL NULL instead of being passed to bindString.
        if (entity.getUrl() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUrl());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getThumbnail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getThumbnail());
        }
        if (entity.getMd5() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMd5());
        }
        if (entity.getCachePath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCachePath());
        }
      }

      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that collides with an existing row on a uniqueness constraint
        // replaces that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `SenseFilter` (`url`,`name`,`thumbnail`,`md5`,`cachePath`) VALUES (?,?,?,?,?)";
      }
    };
    new EntityDeletionOrUpdateAdapter<FilterItem>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SenseFilter` WHERE `url` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FilterItem entity) {
      }
    };
    new EntityDeletionOrUpdateAdapter<FilterItem>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SenseFilter` SET `url` = ?,`name` = ?,`thumbnail` = ?,`md5` = ?,`cachePath` = ? WHERE `url` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FilterItem entity) {
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // Every column is a plain string, so no Room TypeConverter is needed.
    return Collections.emptyList();
  }

  @Override
  public FilterItem getFilter(String md5) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from SenseFilter where md5 = ?", 1);
    // A null md5 is bound as NULL. In SQL, "md5 = NULL" matches no row, so the method then returns
    // null.
    if (md5 == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, md5);
    }
    database.assertNotSuspendingTransaction();
    // The false flag leaves the cursor as SQLite returns it instead of copying it into memory
    // first.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are looked up by name, so the mapping does not depend on the table's column order.
      // A missing column throws here.
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfCachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "cachePath");
      final FilterItem _result;
      // Only the first matching row is mapped, and any further rows with the same md5 are ignored.
      // An empty result gives null.
      if(_cursor.moveToFirst()) {
        _result = new FilterItem();
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _result.setThumbnail(_tmpThumbnail);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _result.setMd5(_tmpMd5);
        final String _tmpCachePath;
        if (_cursor.isNull(_cursorIndexOfCachePath)) {
          _tmpCachePath = null;
        } else {
          _tmpCachePath = _cursor.getString(_cursorIndexOfCachePath);
        }
        _result.setCachePath(_tmpCachePath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before release hands the query object back to Room's pool. Both run
      // in finally, so they also run when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void setFilter(FilterItem filterItem) {
    // The insert and its commit share one transaction. If insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the insert back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(filterItem);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
