/*
 * Interface for an open SQLite database. It covers running SQL with or without bind arguments,
 * compiling statements and running queries, optionally cancellable through a CancellationSignal.
 * It also offers transaction control, version setting and state checks. Extending Closeable lets
 * callers close it with try-with-resources.
 */
package database;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;
import java.util.List;

public interface SqliteDatabase extends Closeable {
    void execSQL(String sql);

    void execSQLWithArgs(String sql, Object[] bindArgs);

    SqliteStatement compileStatement(String sql);

    Cursor query(SqliteQuery query);

    Cursor queryWithSignal(SqliteQuery query, CancellationSignal cancellationSignal);

    void beginTransaction();

    void beginTransactionNonExclusive();

    void setTransactionSuccessful();

    void endTransaction();

    boolean inTransaction();

    boolean isDbLockedByCurrentThread();

    void setVersion(int version);

    List getAttachedDbs();

    boolean isOpen();

    String getPath();
}
