// Shim for androidx.sqlite's SupportSQLiteStatement (androidx.sqlite.db) under the obfuscated name the
// app's beauty DAOs call: p0 = bindNull, f = bindString, K = bindLong, x = executeUpdateDelete.
package d.s.a;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class k_2 {
    private final SupportSQLiteStatement statement;

    public k_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public SupportSQLiteStatement getStatement() {
        return statement;
    }

    public void p0(int index) {
        statement.bindNull(index);
    }

    public void f(int index, String value) {
        statement.bindString(index, value);
    }

    public void K(int index, long value) {
        statement.bindLong(index, value);
    }

    public int x() {
        return statement.executeUpdateDelete();
    }
}
