/*
 * SQL text plus a step that binds its arguments onto a program.
 */
package database;

import androidx.sqlite.db.SupportSQLiteProgram;

public interface SqliteQuery {
    String getSql();

    void bindTo(SupportSQLiteProgram statement);
}
