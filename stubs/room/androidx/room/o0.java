// Shim for Room 2.4.2 (androidx.room) under the obfuscated names the app's beauty DAOs call; it adapts the
// real Room classes.
// o0 is RoomDatabase: b = assertNotSuspendingTransaction, c = beginTransaction,
// A = setTransactionSuccessful, g = endTransaction.
package androidx.room;

public class o0 {
    private final RoomDatabase database;

    public o0(RoomDatabase database) {
        this.database = database;
    }

    public RoomDatabase getRoomDatabase() {
        return database;
    }

    public void b() {
        database.assertNotSuspendingTransaction();
    }

    @SuppressWarnings("deprecation")
    public void c() {
        database.beginTransaction();
    }

    @SuppressWarnings("deprecation")
    public void A() {
        database.setTransactionSuccessful();
    }

    @SuppressWarnings("deprecation")
    public void g() {
        database.endTransaction();
    }
}
