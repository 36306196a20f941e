package com.beltetix.quyouchat.beauty.repository;

import android.database.Cursor;

import androidx.room.b0;
import androidx.room.c0;
import androidx.room.o0;
import androidx.room.r0;
import androidx.room.u0;
import androidx.room.x0.b;
import androidx.room.x0.c;

import com.beltetix.quyouchat.beauty.bean.SenseMEEntity;

import d.s.a.k_2;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SenseMeDaoImpl implements SenseMeRepository {
  private final o0 database;

  private final c0<SenseMEEntity> insertionAdapter;

  private final u0 deleteAllStatement;

  public SenseMeDaoImpl(o0 database) {
    this.database = database;
    this.insertionAdapter = new c0<SenseMEEntity>(database) {
      @Override
      public void g(k_2 statement, SenseMEEntity entity) {
        if (entity.getUrl() == null) {
          statement.p0(1);
        } else {
          statement.f(1, entity.getUrl());
        }
        if (entity.getMd5() == null) {
          statement.p0(2);
        } else {
          statement.f(2, entity.getMd5());
        }
        if (entity.getCachePath() == null) {
          statement.p0(3);
        } else {
          statement.f(3, entity.getCachePath());
        }
      }

      @Override
      public String d() {
        // Column order is url, md5, cachePath. Bind indexes 1 to 3 above must follow it.
        return "INSERT OR REPLACE INTO `SenseME` (`url`,`md5`,`cachePath`) VALUES (?,?,?)";
      }
    };
    new b0<SenseMEEntity>(database) {
      @Override
      public String d() {
        return "DELETE FROM `SenseME` WHERE `url` = ?";
      }
    };
    new b0<SenseMEEntity>(database) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `SenseME` SET `url` = ?,`md5` = ?,`cachePath` = ? WHERE `url` = ?";
      }
    };
    this.deleteAllStatement = new u0(database) {
      @Override
      public String d() {
        final String query = "DELETE FROM SenseME";
        return query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public SenseMEEntity getSenseMe(String md5) {
    final r0 _statement = r0.a("select * from SenseME where url = ?", 1);
    if (md5 == null) {
      _statement.p0(1);
    } else {
      _statement.f(1, md5);
    }
    database.b();
    final Cursor _cursor = c.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfUrl = b.e(_cursor, "url");
      final int _cursorIndexOfMd5 = b.e(_cursor, "md5");
      final int _cursorIndexOfCachePath = b.e(_cursor, "cachePath");
      final SenseMEEntity _result;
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
        // The constructor takes url, md5 and cachePath in that order. All three are strings, so
        // swapped arguments would compile and silently swap fields.
        _result = new SenseMEEntity(_tmpUrl,_tmpMd5,_tmpCachePath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.k();
    }
  }

  @Override
  public SenseMEEntity getCurrent() {
    // There is no ORDER BY, so with several rows the one returned is whichever SQLite yields
    // first. An empty table gives null.
    final r0 _statement = r0.a("select * from SenseME", 0);
    database.b();
    final Cursor _cursor = c.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfUrl = b.e(_cursor, "url");
      final int _cursorIndexOfMd5 = b.e(_cursor, "md5");
      final int _cursorIndexOfCachePath = b.e(_cursor, "cachePath");
      final SenseMEEntity _result;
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
      _statement.k();
    }
  }

  @Override
  public void clear() {
    database.b();
    final k_2 stmt = deleteAllStatement.a();
    database.c();
    try {
      stmt.x();
      database.A();
    } finally {
      // Both cleanup calls run even when the delete throws.
      database.g();
      deleteAllStatement.f(stmt);
    }
  }

  @Override
  public void setCurrent(SenseMEEntity senseMEEntity) {
    database.b();
    database.c();
    try {
      insertionAdapter.h(senseMEEntity);
      database.A();
    } finally {
      database.g();
    }
  }
}
