/*
 * Keeps one local file path per rider id in the RiderConfig table of a Room database, mapping a
 * GiftFile's id and path to the rider_id and local_url columns. loadGift upserts a GiftFile inside
 * its own transaction. getGiftPath reads back only local_url for an id. The constructor also
 * builds delete and update adapters keyed on rider_id.
 */
package com.beltetix.quyouchat.config.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beltetix.quyouchat.gift.bean.GiftFile;

import java.util.Collections;
import java.util.List;

public final class RiderDaoImpl implements GiftLoader {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<GiftFile> riderInsertAdapter;

  public RiderDaoImpl(final RoomDatabase db) {
    this.db = db;
    this.riderInsertAdapter = new EntityInsertionAdapter<GiftFile>(db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means saving the same rider id again overwrites its stored path
        // instead of failing on the key.
        return "INSERT OR REPLACE INTO `RiderConfig` (`rider_id`,`local_url`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, GiftFile entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getPath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPath());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<GiftFile>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RiderConfig` WHERE `rider_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, GiftFile entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<GiftFile>(db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `RiderConfig` SET `rider_id` = ?,`local_url` = ? WHERE `rider_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, GiftFile entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getPath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPath());
        }
        // The third parameter repeats the id for the WHERE clause so the update targets the row
        // with that key.
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getId());
        }
      }
    };
  }

  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  @Override
  public void loadGift(final GiftFile giftFile) {
    // giftFile is not checked for null here; the adapter's bind calls its getters directly.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      riderInsertAdapter.insert(giftFile);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public String getGiftPath(final int description) {
    final String _sql = "select local_url from RiderConfig where rider_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument named description is bound as the rider_id to look up.
    _statement.bindLong(_argIndex, description);
    db.assertNotSuspendingTransaction();
    String _result = null;;
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column 0 is local_url, the only selected column. null comes back both when no row matches
      // and when the stored path is NULL, so callers cannot tell the two apart.
      if(_cursor.moveToFirst()) {
        final String _tmpResult;
        if (_cursor.isNull(0)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(0);
        }
        _result = _tmpResult;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    return _result;
  }
}
