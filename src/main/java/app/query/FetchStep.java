package app.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Stores a report's range (ReportSql 11: a_range, a_range_offset, range_start, range_end) in its
 * own transaction and returns the number of rows changed.
 */
public final class FetchStep implements Callable<Integer> {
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
    public final Integer call() {
        SharedSQLiteStatement statement = dao.reportSql11;
        SupportSQLiteStatement stmt = statement.acquire();
        stmt.bindLong(1, autoRange);
        stmt.bindLong(2, autoRangeOffset);
        stmt.bindLong(3, rangeStart);
        stmt.bindLong(4, rangeEnd);
        stmt.bindLong(5, reportId);
        RoomDatabase db = dao.database;
        db.beginTransaction();
        try {
            int count = stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
            statement.release(stmt);
        }
    }
}
