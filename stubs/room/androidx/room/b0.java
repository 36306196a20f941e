// Shim for Room 2.4.2 (androidx.room) under the obfuscated names the app's beauty DAOs call; it adapts the
// real Room classes.
// b0 is EntityDeletionOrUpdateAdapter: d = createQuery, g = bind (binds nothing unless overridden).
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import d.s.a.k_2;

public abstract class b0<T> extends EntityDeletionOrUpdateAdapter<T> {
    public b0(o0 database) {
        super(database.getRoomDatabase());
    }

    public abstract String d();

    public void g(k_2 statement, T entity) {
    }

    @Override
    protected final String createQuery() {
        return d();
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        g(new k_2(statement), entity);
    }
}
