/*
 * Stores and reads per-pair chat setting rows in the ChatStatusConfig table through Room. The
 * constructor prepares an insertion adapter that turns a ChatStatus into bound SQL parameters.
 * save runs that adapter inside a transaction. findByUids runs a parameterised select and rebuilds
 * at most one ChatStatus from the cursor. Every call goes through the RoomDatabase given to the
 * constructor, and ChatStatusDataBase_Impl.getChatStatusDao is where that instance is created.
 */
package com.beltetix.quyouchat.database.chatstatus;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class ChatStatusDaoImpl implements ChatStatusDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<ChatStatus> insertionAdapter;

    public ChatStatusDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<ChatStatus>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so SQLite's AUTOINCREMENT picks a fresh id;
                // any other id replaces the row that already has it. Example: saving id 0 adds a
                // new row, while saving id 7 overwrites row 7. Because id is the only unique key,
                // two rows with the same uid pair can exist side by side.
                return "INSERT OR REPLACE INTO `ChatStatusConfig` (`id`,`my_uid`,`to_uid`,`chat_history`,`text_audio_status`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement _stmt, ChatStatus _value) {
                // Parameter positions follow the column order in createQuery: 1 id, 2 my_uid, 3
                // to_uid, 4 chat_history, 5 text_audio_status.
                _stmt.bindLong(1, _value.getId());
                // A null uid is bound as SQL NULL. The table declares both uid columns NOT NULL
                // with no default, so such a save fails with a constraint error and stores
                // nothing.
                if (_value.getMyUid() == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, _value.getMyUid());
                }
                if (_value.getToUid() == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, _value.getToUid());
                }
                _stmt.bindLong(4, _value.getChatHistory());
                _stmt.bindLong(5, _value.getTextAudioStatus());
            }
        };
        // Delete and update adapters are created but never kept.
        new EntityDeletionOrUpdateAdapter<ChatStatus>(roomDatabase) {
            @Override
            public String createQuery() {
                // Deletion matches on the primary key alone; the other fields of the passed object
                // play no part.
                return "DELETE FROM `ChatStatusConfig` WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected void bind(SupportSQLiteStatement _stmt, ChatStatus _value) {
                _stmt.bindLong(1, _value.getId());
            }
        };
        new EntityDeletionOrUpdateAdapter<ChatStatus>(roomDatabase) {
            @Override
            public String createQuery() {
                // The id is bound twice, at position 1 for SET and at position 6 for WHERE, so an
                // update rewrites the row in place without changing its key. OR ABORT stops the
                // statement on any constraint failure.
                return "UPDATE OR ABORT `ChatStatusConfig` SET `id` = ?,`my_uid` = ?,`to_uid` = ?,`chat_history` = ?,`text_audio_status` = ? WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected void bind(SupportSQLiteStatement _stmt, ChatStatus _value) {
                _stmt.bindLong(1, _value.getId());
                if (_value.getMyUid() == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, _value.getMyUid());
                }
                if (_value.getToUid() == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, _value.getToUid());
                }
                _stmt.bindLong(4, _value.getChatHistory());
                _stmt.bindLong(5, _value.getTextAudioStatus());
                _stmt.bindLong(6, _value.getId());
            }
        };
    }

    /**
     * Room asks each DAO which type converter classes it needs. This one needs none, and
     * ChatStatusDataBase_Impl registers this result under ChatStatusDao.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    @Override // com.beltetix.quyouchat.database.chatstatus.ChatStatusDao
    public void save(ChatStatus chatStatus) {
        // Rejects being called from inside a suspending transaction before it opens a blocking
        // one.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // endTransaction in the finally block commits only if setTransactionSuccessful was
            // reached. If insert throws, the write is rolled back and the exception propagates to
            // the caller.
            this.insertionAdapter.insert(chatStatus);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.beltetix.quyouchat.database.chatstatus.ChatStatusDao
    public ChatStatus findByUids(String myUid, String toUid) {
        // acquire hands out a pooled query with two argument slots, and it must be given back with
        // release in the finally block below.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from ChatStatusConfig where my_uid = ? and to_uid = ?", 2);
        // A null argument is bound as NULL, and in SQL "my_uid = NULL" matches no row, so a null
        // uid always yields a null result.
        if (myUid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, myUid);
        }
        if (toUid == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, toUid);
        }
        this.database.assertNotSuspendingTransaction();
        ChatStatus _result = null;
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are looked up by name, so a missing column throws IllegalArgumentException
            // instead of reading the wrong field.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfMyUid = CursorUtil.getColumnIndexOrThrow(_cursor, "my_uid");
            int _cursorIndexOfToUid = CursorUtil.getColumnIndexOrThrow(_cursor, "to_uid");
            int _cursorIndexOfChatHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_history");
            int _cursorIndexOfTextAudioStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "text_audio_status");
            // Only the first matching row is read. There is no unique index on the uid pair, so
            // when several rows match, SQLite decides which comes first. No match leaves _result
            // null.
            if (_cursor.moveToFirst()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                String _tmpMyUid = _cursor.isNull(_cursorIndexOfMyUid) ? null : _cursor.getString(_cursorIndexOfMyUid);
                String _tmpToUid = _cursor.isNull(_cursorIndexOfToUid) ? null : _cursor.getString(_cursorIndexOfToUid);
                int _tmpChatHistory = _cursor.getInt(_cursorIndexOfChatHistory);
                int _tmpTextAudioStatus = _cursor.getInt(_cursorIndexOfTextAudioStatus);
                _result = new ChatStatus(_tmpId, _tmpMyUid, _tmpToUid, _tmpChatHistory, _tmpTextAudioStatus);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even when reading a column throws.
            _cursor.close();
            _statement.release();
        }
    }
}
