/*
 * Carries six bind values from construction to call, so the write runs on whatever thread executes
 * this Callable. call fills placeholders 1 to 6 in field order and returns the affected-row count
 * from executeUpdateDelete, boxed as an Integer.
 */
package app.query;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;

/**
 * Binds the given values to the DAO's shared statement and runs it inside a transaction,
 * returning the statement's result.
 */
public final class InsertCallable implements Callable {

    public final TransactionReportDao database;
    public final int typeId;
    public final long timestamp;
    public final Long fromTime;
    public final Long toTime;
    public final String note;
    public final int flags;

    public InsertCallable(final TransactionReportDao database, final int typeId, final long timestamp,
            final Long fromTime, final Long toTime, final String note, final int flags) {
        this.database = database;
        this.typeId = typeId;
        this.timestamp = timestamp;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.note = note;
        this.flags = flags;
    }

    @Override
    public final Object call() {
        final SharedSQLiteStatement sharedStatement = database.rowReader0;
        // Every statement taken with acquire is handed back through release in the finally block,
        // so it is returned even when execution throws.
        final SupportSQLiteStatement stmt = sharedStatement.acquire();
        stmt.bindLong(1, typeId);
        stmt.bindLong(2, timestamp);
        // A null fromTime, toTime or note is bound as SQL NULL; a non-null Long is unboxed for
        // bindLong.
        if (fromTime == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindLong(3, fromTime);
        }
        if (toTime == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindLong(4, toTime);
        }
        if (note == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, note);
        }
        stmt.bindLong(6, flags);
        final RoomDatabase roomDatabase = database.database;
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls back, so no partial change is committed.
        roomDatabase.beginTransaction();
        final Integer result;
        try {
            result = stmt.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            sharedStatement.release(stmt);
        }
        return result;
    }
}
