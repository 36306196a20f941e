package com.beltetix.quyouchat.beauty.repository;

import android.database.Cursor;

import androidx.room.b0;
import androidx.room.c0;
import androidx.room.o0;
import androidx.room.r0;
import androidx.room.x0.b;
import androidx.room.x0.c;

import com.beltetix.quyouchat.beauty.bean.StickerItem;

import d.s.a.k_2;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class StickerDaoImpl implements StickerRepository {
  private final o0 database;

  private final c0<StickerItem> insertionAdapter;

  public StickerDaoImpl(o0 database) {
    this.database = database;
    this.insertionAdapter = new c0<StickerItem>(database) {
      @Override
      public void g(k_2 statement, StickerItem entity) {
        // The Integer fields get the same null branch as the strings. A sticker without id or
        // groupId therefore takes that branch instead of being passed to K.
        if (entity.getId() == null) {
          statement.p0(1);
        } else {
          statement.K(1, entity.getId());
        }
        if (entity.getGroupId() == null) {
          statement.p0(2);
        } else {
          statement.K(2, entity.getGroupId());
        }
        if (entity.getUrl() == null) {
          statement.p0(3);
        } else {
          statement.f(3, entity.getUrl());
        }
        if (entity.getName() == null) {
          statement.p0(4);
        } else {
          statement.f(4, entity.getName());
        }
        if (entity.getThumbnail() == null) {
          statement.p0(5);
        } else {
          statement.f(5, entity.getThumbnail());
        }
        if (entity.getMd5() == null) {
          statement.p0(6);
        } else {
          statement.f(6, entity.getMd5());
        }
        if (entity.getCachePath() == null) {
          statement.p0(7);
        } else {
          statement.f(7, entity.getCachePath());
        }
      }

      @Override
      public String d() {
        // Column order is id, groupId, url, name, thumbnail, md5, cachePath. Bind indexes 1 to 7
        // above must follow it.
        return "INSERT OR REPLACE INTO `SenseSticker` (`id`,`groupId`,`url`,`name`,`thumbnail`,`md5`,`cachePath`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    new b0<StickerItem>(database) {
      @Override
      public String d() {
        return "DELETE FROM `SenseSticker` WHERE `id` = ?";
      }
    };
    new b0<StickerItem>(database) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `SenseSticker` SET `id` = ?,`groupId` = ?,`url` = ?,`name` = ?,`thumbnail` = ?,`md5` = ?,`cachePath` = ? WHERE `id` = ?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public StickerItem getSticker(String md5) {
    final r0 _statement = r0.a("select * from SenseSticker where md5 = ?", 1);
    if (md5 == null) {
      _statement.p0(1);
    } else {
      _statement.f(1, md5);
    }
    database.b();
    final Cursor _cursor = c.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = b.e(_cursor, "id");
      final int _cursorIndexOfGroupId = b.e(_cursor, "groupId");
      final int _cursorIndexOfUrl = b.e(_cursor, "url");
      final int _cursorIndexOfName = b.e(_cursor, "name");
      final int _cursorIndexOfThumbnail = b.e(_cursor, "thumbnail");
      final int _cursorIndexOfMd5 = b.e(_cursor, "md5");
      final int _cursorIndexOfCachePath = b.e(_cursor, "cachePath");
      final StickerItem _result;
      if(_cursor.moveToFirst()) {
        _result = new StickerItem();
        final Integer _tmpId;
        // The isNull check keeps a NULL id as null on the item. Without it getInt would turn it
        // into a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpGroupId;
        // groupId gets the same treatment, so a missing group stays null rather than becoming 0.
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
      _cursor.close();
      _statement.k();
    }
  }

  @Override
  public void setSticker(StickerItem stickerItem) {
    database.b();
    database.c();
    try {
      insertionAdapter.h(stickerItem);
      database.A();
    } finally {
      database.g();
    }
  }
}
