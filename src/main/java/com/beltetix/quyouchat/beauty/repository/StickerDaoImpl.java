/*
 * Saves and fetches sticker records in the SenseSticker table of a Room database. setSticker binds
 * a StickerItem's two Integer fields and five strings into an insert-or-replace statement inside a
 * transaction. getSticker queries by md5 and fills a new StickerItem from the first matching row
 * through its setters, or returns null. Unlike the string-only tables, both the id and groupId
 * columns are nullable integers on the write side and on the read side.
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

import com.beltetix.quyouchat.beauty.bean.StickerItem;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class StickerDaoImpl implements StickerRepository {
  /**
   * Database that both getSticker and setSticker use.
   */
  private final RoomDatabase database;

  /**
   * Insert-or-replace statement compiled once and reused for each setSticker call.
   */
  private final EntityInsertionAdapter<StickerItem> insertionAdapter;

  public StickerDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<StickerItem>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, StickerItem entity) {
        // The Integer fields get the same null branch as the strings. A sticker without id or
        // groupId therefore takes that branch instead of being passed to bindLong.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          // The Integer is unboxed into bindLong's long parameter only after the null check above,
          // so the unboxing never sees null.
          statement.bindLong(1, entity.getId());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getGroupId());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUrl());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getThumbnail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbnail());
        }
        if (entity.getMd5() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMd5());
        }
        if (entity.getCachePath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCachePath());
        }
      }

      @Override
      public String createQuery() {
        // Seven placeholders in this order: id, groupId, url, name, thumbnail, md5, cachePath. The
        // bind method above fills them with indexes 1 to 7.
        return "INSERT OR REPLACE INTO `SenseSticker` (`id`,`groupId`,`url`,`name`,`thumbnail`,`md5`,`cachePath`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    new EntityDeletionOrUpdateAdapter<StickerItem>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SenseSticker` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StickerItem entity) {
      }
    };
    new EntityDeletionOrUpdateAdapter<StickerItem>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SenseSticker` SET `id` = ?,`groupId` = ?,`url` = ?,`name` = ?,`thumbnail` = ?,`md5` = ?,`cachePath` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StickerItem entity) {
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // Integers and strings map to SQLite types directly, so the converter list is empty.
    return Collections.emptyList();
  }

  @Override
  public StickerItem getSticker(String md5) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from SenseSticker where md5 = ?", 1);
    // Passing null binds NULL, and "md5 = NULL" never matches, so the lookup returns null.
    if (md5 == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, md5);
    }
    database.assertNotSuspendingTransaction();
    // The false flag queries without first copying the result into an in-memory cursor.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // All seven column indexes are found by name before reading. A column missing from the
      // result throws instead of reading a wrong slot.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfCachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "cachePath");
      final StickerItem _result;
      // Only the first row is used, so duplicate md5 values return whichever row SQLite yields
      // first. No row gives null.
      if(_cursor.moveToFirst()) {
        _result = new StickerItem();
        final Integer _tmpId;
        // isNull is checked before getInt, so a NULL id stays null in the Integer instead of being
        // read as a number. groupId is handled the same way.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        }
        _result.setGroupId(_tmpGroupId);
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
      // The cursor is closed and the pooled query released in finally, whether mapping succeeds or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void setSticker(StickerItem stickerItem) {
    // The insert is wrapped in a transaction, so an exception from insert leaves the table
    // unchanged after endTransaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(stickerItem);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
