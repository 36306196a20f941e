// Shim for Room 2.4.2 (androidx.room) under the obfuscated names the app's beauty DAOs call; it adapts the
// real Room classes.
// x0.c is androidx.room.util.DBUtil: b = query(db, query, maybeCopy, cancellationSignal).
package androidx.room.x0;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.o0;
import androidx.room.r0;
import androidx.room.util.DBUtil;

public final class c {
    private c() {
    }

    public static Cursor b(o0 database, r0 query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(database.getRoomDatabase(), query.getQuery(), maybeCopy, signal);
    }
}
