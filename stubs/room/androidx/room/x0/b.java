// Shim for Room 2.4.2 (androidx.room) under the obfuscated names the app's beauty DAOs call; it adapts the
// real Room classes.
// x0.b is androidx.room.util.CursorUtil: e = getColumnIndexOrThrow.
package androidx.room.x0;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class b {
    private b() {
    }

    public static int e(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
