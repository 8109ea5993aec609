package database;

import helpers.Utils;

import querying.BindTarget;

public final class SimpleSqliteQuery implements SqliteQuery {
    public static SimpleSqliteQuery EMPTY;
    public String sql;

    /**
     * Leaves sql null.
     */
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
    public void bindTo(BindTarget statement) {
    }
}
