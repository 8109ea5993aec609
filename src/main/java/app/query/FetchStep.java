/*
 * Stores a report's range in one update. It binds auto range, offset, start and end, then the
 * report id last, and executes in a transaction of its own, returning Unit.
 */
package app.query;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Stores a report's range (auto range, offset, start and end) with ReportSql 11.
 */
public final class FetchStep implements Callable<Unit> {
    public final TransactionReportDao dao;
    public final int autoRange;
    public final int autoRangeOffset;
    public final long rangeStart;
    public final long rangeEnd;
    public final int reportId;

    public FetchStep(TransactionReportDao dao, int autoRange, int autoRangeOffset, long rangeStart, long rangeEnd, int reportId) {
        this.dao = dao;
        this.autoRange = autoRange;
        this.autoRangeOffset = autoRangeOffset;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.reportId = reportId;
    }

    @Override
    public Unit call() {
        SharedSQLiteStatement holder = dao.reportSql11;
        // acquire hands out the DAO's shared compiled statement, so positions 1 to 5 must follow
        // that SQL's parameter order.
        SupportSQLiteStatement stmt = holder.acquire();
        // The int fields are widened to long, since SQLite statements bind every integer as a
        // 64-bit value.
        stmt.bindLong(1, autoRange);
        stmt.bindLong(2, autoRangeOffset);
        stmt.bindLong(3, rangeStart);
        stmt.bindLong(4, rangeEnd);
        stmt.bindLong(5, reportId);
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so endTransaction
        // rolls back; release in finally returns the statement either way.
        dao.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
            holder.release(stmt);
        }
        return Unit.INSTANCE;
    }
}
