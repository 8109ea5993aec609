/*
 * A program that can also run as an update or delete, returning an int, and report the last
 * inserted row id.
 */
package database;

public interface SqliteStatement extends SqliteProgram {
    int executeUpdateDelete();

    long lastInsertRowId();
}
