package com.beltetix.quyouchat.beauty.repository;

import android.database.Cursor;

import androidx.room.b0;
import androidx.room.c0;
import androidx.room.o0;
import androidx.room.r0;
import androidx.room.x0.b;
import androidx.room.x0.c;

import com.beltetix.quyouchat.beauty.bean.FilterItem;

import d.s.a.k_2;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class FilterDaoImpl implements FilterRepository {
  private final o0 database;

  private final c0<FilterItem> insertionAdapter;

  public FilterDaoImpl(o0 database) {
    this.database = database;
    this.insertionAdapter = new c0<FilterItem>(database) {
      @Override
      public void g(k_2 statement, FilterItem entity) {
        // Bind indexes 1 to 5 follow the column order in the INSERT text below. Changing the order
        // in only one place writes values into the wrong columns. A null field takes its own
        // branch instead of being passed on as a string.
        if (entity.getUrl() == null) {
          statement.p0(1);
        } else {
          statement.f(1, entity.getUrl());
        }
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
        if (entity.getCachePath() == null) {
          statement.p0(5);
        } else {
          statement.f(5, entity.getCachePath());
        }
      }

      @Override
      public String d() {
        // OR REPLACE makes a row that clashes on a uniqueness constraint replace the existing one
        // instead of failing the write.
        return "INSERT OR REPLACE INTO `SenseFilter` (`url`,`name`,`thumbnail`,`md5`,`cachePath`) VALUES (?,?,?,?,?)";
      }
    };
    new b0<FilterItem>(database) {
      @Override
      public String d() {
        return "DELETE FROM `SenseFilter` WHERE `url` = ?";
      }
    };
    new b0<FilterItem>(database) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `SenseFilter` SET `url` = ?,`name` = ?,`thumbnail` = ?,`md5` = ?,`cachePath` = ? WHERE `url` = ?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public FilterItem getFilter(String md5) {
    final r0 _statement = r0.a("select * from SenseFilter where md5 = ?", 1);
    // A null md5 takes a separate branch, so it is never passed on as a string.
    if (md5 == null) {
      _statement.p0(1);
    } else {
      _statement.f(1, md5);
    }
    database.b();
    final Cursor _cursor = c.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfUrl = b.e(_cursor, "url");
      final int _cursorIndexOfName = b.e(_cursor, "name");
      final int _cursorIndexOfThumbnail = b.e(_cursor, "thumbnail");
      final int _cursorIndexOfMd5 = b.e(_cursor, "md5");
      final int _cursorIndexOfCachePath = b.e(_cursor, "cachePath");
      final FilterItem _result;
      if(_cursor.moveToFirst()) {
        _result = new FilterItem();
        final String _tmpUrl;
        // Each column is null-checked before reading, so a NULL in the table reaches the setter as
        // null rather than as some default.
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
      _cursor.close();
      _statement.k();
    }
  }

  @Override
  public void setFilter(FilterItem filterItem) {
    database.b();
    database.c();
    try {
      insertionAdapter.h(filterItem);
      database.A();
    } finally {
      database.g();
    }
  }
}
