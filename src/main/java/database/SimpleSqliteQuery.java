/*
 * Query made of a plain SQL string with no arguments, so bindTo leaves the statement untouched.
 * The no-argument constructor leaves sql null.
 */
package database;

import androidx.sqlite.db.SupportSQLiteProgram;
import helpers.Utils;

public final class SimpleSqliteQuery implements SqliteQuery {
    public static SimpleSqliteQuery EMPTY;
    public String sql;

    public SimpleSqliteQuery() {
    }

    public SimpleSqliteQuery(String sql) {
        Utils.checkParameter(sql, "query");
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
