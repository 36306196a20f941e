package com.beltetix.quyouchat.beauty.repository;

import android.database.Cursor;

import androidx.room.b0;
import androidx.room.c0;
import androidx.room.o0;
import androidx.room.r0;
import androidx.room.x0.b;
import androidx.room.x0.c;

import com.beltetix.quyouchat.beauty.bean.MakeupsItem;

import d.s.a.k_2;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class MakeupsDaoImpl implements MakeupRepository {
  private final o0 database;

  private final c0<MakeupsItem> insertionAdapter;

  public MakeupsDaoImpl(o0 database) {
    this.database = database;
    this.insertionAdapter = new c0<MakeupsItem>(database) {
      @Override
      public void g(k_2 statement, MakeupsItem entity) {
        // Unlike the string fields, id is bound with no null check, so it is always written as a
        // number.
        statement.K(1, entity.getId());
        if (entity.getName() == null) {
          statement.p0(2);
        } else {
          statement.f(2, entity.getName());
        }
        if (entity.getThumbnail() == null) {
          statement.p0(3);
        } else {
          statement.f(3, entity.getThumbnail());
        }
        if (entity.getMd5() == null) {
          statement.p0(4);
        } else {
          statement.f(4, entity.getMd5());
        }
        if (entity.getUrl() == null) {
          statement.p0(5);
        } else {
          statement.f(5, entity.getUrl());
        }
        if (entity.getCachePath() == null) {
          statement.p0(6);
        } else {
          statement.f(6, entity.getCachePath());
        }
      }

      @Override
      public String d() {
        // Column order is id, name, thumbnail, md5, url, cachePath. Bind indexes 1 to 6 above must
        // follow it.
        return "INSERT OR REPLACE INTO `SenseMakeup` (`id`,`name`,`thumbnail`,`md5`,`url`,`cachePath`) VALUES (?,?,?,?,?,?)";
      }
    };
    new b0<MakeupsItem>(database) {
      @Override
      public String d() {
        return "DELETE FROM `SenseMakeup` WHERE `id` = ?";
      }
    };
    new b0<MakeupsItem>(database) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `SenseMakeup` SET `id` = ?,`name` = ?,`thumbnail` = ?,`md5` = ?,`url` = ?,`cachePath` = ? WHERE `id` = ?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public MakeupsItem getMakeup(String md5) {
    final r0 _statement = r0.a("select * from SenseMakeup where md5 = ?", 1);
    if (md5 == null) {
      _statement.p0(1);
    } else {
      _statement.f(1, md5);
    }
    database.b();
    final Cursor _cursor = c.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = b.e(_cursor, "id");
      final int _cursorIndexOfName = b.e(_cursor, "name");
      final int _cursorIndexOfThumbnail = b.e(_cursor, "thumbnail");
      final int _cursorIndexOfMd5 = b.e(_cursor, "md5");
      final int _cursorIndexOfUrl = b.e(_cursor, "url");
      final int _cursorIndexOfCachePath = b.e(_cursor, "cachePath");
      final MakeupsItem _result;
      if(_cursor.moveToFirst()) {
        _result = new MakeupsItem();
        final int _tmpId;
        // id is read without an isNull check. A NULL stored there comes back as 0 from the
        // platform SQLite cursor.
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
      _cursor.close();
      _statement.k();
    }
  }

  @Override
  public void setMakeup(MakeupsItem makeupsItem) {
    database.b();
    database.c();
    try {
      insertionAdapter.h(makeupsItem);
      database.A();
    } finally {
      database.g();
    }
  }
}
