package app.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Renames a report (ReportSql 9, "UPDATE reports SET name = ? WHERE report_id = ?") in its own
 * transaction and returns the number of rows changed.
 */
public final class ReportQuery implements Callable<Integer> {
    public final TransactionReportDao dao;
    public final String name;
    public final int reportId;

    public ReportQuery(TransactionReportDao dao, String name, int reportId) {
        this.dao = dao;
        this.name = name;
        this.reportId = reportId;
    }

    @Override
    public final Integer call() {
        SharedSQLiteStatement statement = dao.reportSql9;
        SupportSQLiteStatement stmt = statement.acquire();
        stmt.bindString(1, name);
        stmt.bindLong(2, reportId);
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
