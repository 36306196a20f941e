/*
 * Saves and fetches makeup records in the SenseMakeup table of a Room database. setMakeup writes a
 * MakeupsItem's numeric id and five strings through an insert-or-replace statement inside a
 * transaction. getMakeup queries by md5 and fills a new MakeupsItem through its setters from the
 * first matching row, or returns null when nothing matches. Both methods run on the database given
 * to the constructor.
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

import com.beltetix.quyouchat.beauty.bean.MakeupsItem;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class MakeupsDaoImpl implements MakeupRepository {
  /**
   * Database that both the lookup and the insert transaction run against.
   */
  private final RoomDatabase database;

  /**
   * Compiled insert statement built once in the constructor and reused by every setMakeup call.
   */
  private final EntityInsertionAdapter<MakeupsItem> insertionAdapter;

  public MakeupsDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<MakeupsItem>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, MakeupsItem entity) {
        // id is bound with bindLong without a null branch, unlike the string columns that follow.
        // Placeholder order matches createQuery: 1 id, 2 name, 3 thumbnail, 4 md5, 5 url, 6
        // cachePath.
        statement.bindLong(1, entity.getId());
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
        if (entity.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUrl());
        }
        if (entity.getCachePath() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCachePath());
        }
      }

      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that conflicts with an existing row's uniqueness constraint
        // overwrite that row instead of aborting.
        return "INSERT OR REPLACE INTO `SenseMakeup` (`id`,`name`,`thumbnail`,`md5`,`url`,`cachePath`) VALUES (?,?,?,?,?,?)";
      }
    };
    new EntityDeletionOrUpdateAdapter<MakeupsItem>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SenseMakeup` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MakeupsItem entity) {
      }
    };
    new EntityDeletionOrUpdateAdapter<MakeupsItem>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SenseMakeup` SET `id` = ?,`name` = ?,`thumbnail` = ?,`md5` = ?,`url` = ?,`cachePath` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MakeupsItem entity) {
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // The columns are ints and strings only, so Room needs no TypeConverter here.
    return Collections.emptyList();
  }

  @Override
  public MakeupsItem getMakeup(String md5) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from SenseMakeup where md5 = ?", 1);
    // Binding null produces "md5 = NULL", which SQL never treats as true, so a null argument
    // yields a null result.
    if (md5 == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, md5);
    }
    database.assertNotSuspendingTransaction();
    // Runs the query directly on the database. The false flag skips copying the rows into an
    // in-memory cursor.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each column index is resolved once before any row is read. getColumnIndexOrThrow fails
      // fast if the table lacks one of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "cachePath");
      final MakeupsItem _result;
      // moveToFirst is false on an empty result, which gives null. With several matches, only the
      // first row becomes the returned item.
      if(_cursor.moveToFirst()) {
        _result = new MakeupsItem();
        final int _tmpId;
        // id is read with getInt and no isNull check, matching the primitive int that setId takes.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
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
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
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
      // Closing the cursor and releasing the pooled query in finally keeps the pool balanced even
      // if a column read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void setMakeup(MakeupsItem makeupsItem) {
    // If the insert throws, the success flag is never set, and endTransaction rolls back the
    // partial write.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(makeupsItem);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
