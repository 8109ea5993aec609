package app.query;

import database.i_2;
import i.d_2;
import java.util.concurrent.Callable;
import u1.h0_2;

/**
 * Binds the given values to the DAO's shared statement and runs it inside a transaction,
 * returning the statement's result.
 */
public final class InsertCallable implements Callable {

    public final RecordDao database;
    public final int typeId;
    public final long timestamp;
    public final Long fromTime;
    public final Long toTime;
    public final String note;
    public final int flags;

    public InsertCallable(final RecordDao database, final int typeId, final long timestamp,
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
        // All six positions are bound on every call, nulls included, so no value from an earlier
        // use of the shared statement carries over.
        final d_2 sharedStatement = database.sharedSqliteStatement;
        final i_2 stmt = sharedStatement.c();
        stmt.X(1, typeId);
        stmt.X(2, timestamp);
        // A null Long or String goes through D instead of X or r.
        if (fromTime == null) {
            stmt.D(3);
        } else {
            stmt.X(3, fromTime);
        }
        if (toTime == null) {
            stmt.D(4);
        } else {
            stmt.X(4, toTime);
        }
        if (note == null) {
            stmt.D(5);
        } else {
            stmt.r(5, note);
        }
        stmt.X(6, flags);
        final h0_2 roomDatabase = database.roomDatabase;
        roomDatabase.c();
        final Integer result;
        try {
            // r() is reached only if y() returns normally. f() and j() run either way, so the
            // statement is handed back even when execution throws.
            result = stmt.y();
            roomDatabase.r();
        } finally {
            roomDatabase.f();
            sharedStatement.j(stmt);
        }
        return result;
    }
}
