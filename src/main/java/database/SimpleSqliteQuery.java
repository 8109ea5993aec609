package database;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteProgram;

public final class SimpleSqliteQuery implements SqliteQuery {
    public static SimpleSqliteQuery EMPTY;
    public String sql;

    /**
     * Leaves sql null.
     */
    public SimpleSqliteQuery() {
    }

    public SimpleSqliteQuery(String sql) {
        Intrinsics.checkNotNullParameter(sql, "query");
        this.sql = sql;
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
    }
}
