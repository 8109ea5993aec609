package database;

import querying.BindTarget;

public interface SqliteQuery {
    String getSql();

    /**
     * Writes this query's arguments onto the given statement.
     */
    void bindTo(BindTarget statement);
}
