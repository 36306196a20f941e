/*
 * Stores and reads big-gift settings (gift id, effect type, local file path and an md5 value) in
 * the BigGiftConfig table of a Room database. The constructor builds the insert adapter that
 * setGift uses, plus delete and update adapters keyed on gift_id. getGift looks up one row by
 * gift_id and turns it back into a BigGiftConfig, keeping SQL NULLs as null fields. setGift writes
 * one entity inside its own transaction, so a failed write leaves the table unchanged.
 */
package com.beltetix.quyouchat.config.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beltetix.quyouchat.gift.bean.BigGiftConfig;

import java.util.Collections;
import java.util.List;

public final class BigGiftDaoImpl implements BigGiftStore {
  private final RoomDatabase db;

  /**
   * Upsert adapter: INSERT OR REPLACE removes any row that clashes on a unique key and writes the
   * new one, so saving a gift again replaces its stored config instead of failing.
   */
  private final EntityInsertionAdapter<BigGiftConfig> bigGiftInsertAdapter;

  public BigGiftDaoImpl(final RoomDatabase db) {
    this.db = db;
    this.bigGiftInsertAdapter = new EntityInsertionAdapter<BigGiftConfig>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BigGiftConfig` (`gift_id`,`effect_type`,`local_url`,`md5`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BigGiftConfig entity) {
        // Each boxed or String field binds SQL NULL when absent, because bindLong takes a
        // primitive and unboxing null would throw; positions 1 to 4 follow the column order in the
        // query.
        if (entity.getGiftId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getGiftId());
        }
        if (entity.getEffectType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getEffectType());
        }
        if (entity.getLocalUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLocalUrl());
        }
        if (entity.getMd5() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMd5());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<BigGiftConfig>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BigGiftConfig` WHERE `gift_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BigGiftConfig entity) {
        if (entity.getGiftId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getGiftId());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<BigGiftConfig>(db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `BigGiftConfig` SET `gift_id` = ?,`effect_type` = ?,`local_url` = ?,`md5` = ? WHERE `gift_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BigGiftConfig entity) {
        if (entity.getGiftId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getGiftId());
        }
        if (entity.getEffectType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getEffectType());
        }
        if (entity.getLocalUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLocalUrl());
        }
        if (entity.getMd5() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMd5());
        }
        // The fifth parameter repeats gift_id for the WHERE clause, so the row is found by its key
        // and then rewritten, including that key.
        if (entity.getGiftId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getGiftId());
        }
      }
    };
  }

  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  @Override
  public BigGiftConfig getGift(final int giftId) {
    final String _sql = "select * from BigGiftConfig where gift_id = ?";
    // The statement comes from Room's shared pool with one argument slot; the finally block
    // releases it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, giftId);
    // Room's guard against running this blocking query inside a suspending transaction on the
    // wrong thread.
    db.assertNotSuspendingTransaction();
    BigGiftConfig _result = null;;
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Columns are looked up by name because the query uses select *; a missing column throws
      // here instead of reading the wrong index.
      final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_id");
      final int _cursorIndexOfEffectType = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_type");
      final int _cursorIndexOfLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "local_url");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      // Only the first matching row is read; with no match, null is returned.
      if(_cursor.moveToFirst()) {
        final Integer _tmpGiftId;
        if (_cursor.isNull(_cursorIndexOfGiftId)) {
          _tmpGiftId = null;
        } else {
          _tmpGiftId = _cursor.getInt(_cursorIndexOfGiftId);
        }
        final Integer _tmpEffectType;
        if (_cursor.isNull(_cursorIndexOfEffectType)) {
          _tmpEffectType = null;
        } else {
          _tmpEffectType = _cursor.getInt(_cursorIndexOfEffectType);
        }
        final String _tmpLocalUrl;
        if (_cursor.isNull(_cursorIndexOfLocalUrl)) {
          _tmpLocalUrl = null;
        } else {
          _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
        }
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _result = new BigGiftConfig(_tmpGiftId,_tmpEffectType,_tmpLocalUrl,_tmpMd5);
      }
    } finally {
      // Closing the cursor and releasing the statement in finally keeps both from leaking when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  @Override
  public void setGift(final BigGiftConfig giftConfig) {
    // A null config is ignored, so no transaction is opened and nothing is written.
    if (giftConfig == null) {
      return;
    }
    db.assertNotSuspendingTransaction();
    // The insert runs in a transaction; without setTransactionSuccessful before endTransaction the
    // write would be rolled back.
    db.beginTransaction();
    try {
      bigGiftInsertAdapter.insert(giftConfig);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
