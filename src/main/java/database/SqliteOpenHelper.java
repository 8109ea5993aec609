/*
 * Closeable source of a writable SqliteDatabase, with a switch for write-ahead logging.
 */
package database;

import java.io.Closeable;

public interface SqliteOpenHelper extends Closeable {
    SqliteDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
