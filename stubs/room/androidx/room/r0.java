// Shim for Room 2.4.2 (androidx.room) under the obfuscated names the app's beauty DAOs call; it adapts the
// real Room classes.
// r0 is RoomSQLiteQuery: a = acquire(sql, argCount), p0 = bindNull, f = bindString, k = release.
package androidx.room;

public final class r0 {
    private final RoomSQLiteQuery query;

    private r0(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static r0 a(String sql, int argumentCount) {
        return new r0(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public RoomSQLiteQuery getQuery() {
        return query;
    }

    public void p0(int index) {
        query.bindNull(index);
    }

    public void f(int index, String value) {
        query.bindString(index, value);
    }

    public void k() {
        query.release();
    }
}
