// Shim for Room 2.4.2 (androidx.room) under the obfuscated names the app's beauty DAOs call; it adapts the
// real Room classes.
// c0 is EntityInsertionAdapter: g = bind, d = createQuery, h = insert.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import d.s.a.k_2;

public abstract class c0<T> extends EntityInsertionAdapter<T> {
    public c0(o0 database) {
        super(database.getRoomDatabase());
    }

    public abstract void g(k_2 statement, T entity);

    public abstract String d();

    @Override
    protected final String createQuery() {
        return d();
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        g(new k_2(statement), entity);
    }

    public final void h(T entity) {
        insert(entity);
    }
}
