package app.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Stores a report's new filters outcome (ReportSql 13): its all-labels flag and totals, and moves
 * filters_hash on. Runs in its own transaction and returns the number of rows changed.
 */
public final class TimedEmitTask implements Callable<Integer> {
    public final TransactionReportDao dao;
    public final boolean allLabels;
    public final long income;
    public final long expense;
    public final int reportId;

    public TimedEmitTask(TransactionReportDao dao, boolean allLabels, long income, long expense, int reportId) {
        this.dao = dao;
        this.allLabels = allLabels;
        this.income = income;
        this.expense = expense;
        this.reportId = reportId;
    }

    @Override
    public final Integer call() {
        SharedSQLiteStatement statement = dao.reportSql13;
        SupportSQLiteStatement stmt = statement.acquire();
        stmt.bindLong(1, allLabels ? 1 : 0);
        stmt.bindLong(2, income);
        stmt.bindLong(3, expense);
        stmt.bindLong(4, reportId);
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
