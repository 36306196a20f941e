// Shim for Room 2.4.2 (androidx.room) under the obfuscated names the app's beauty DAOs call; it adapts the
// real Room classes.
// u0 is SharedSQLiteStatement: d = createQuery, a = acquire, f = release.
package androidx.room;

import d.s.a.k_2;

public abstract class u0 extends SharedSQLiteStatement {
    public u0(o0 database) {
        super(database.getRoomDatabase());
    }

    public abstract String d();

    @Override
    protected final String createQuery() {
        return d();
    }

    public k_2 a() {
        return new k_2(acquire());
    }

    public void f(k_2 statement) {
        release(statement.getStatement());
    }
}
