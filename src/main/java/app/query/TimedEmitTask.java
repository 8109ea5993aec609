/*
 * Runs the DAO's shared statement reportSql13 as a Callable, binding the label flag, income,
 * expense and report id as parameters 1 to 4 in that order. The update runs inside one database
 * transaction, and the statement goes back to its holder afterwards.
 */
package app.query;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Stores a report's label mode and new totals and counts one more filter change (ReportSql 13).
 */
public final class TimedEmitTask implements Callable<Unit> {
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
    public Unit call() {
        SharedSQLiteStatement holder = dao.reportSql13;
        SupportSQLiteStatement stmt = holder.acquire();
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        stmt.bindLong(1, allLabels ? 1 : 0);
        stmt.bindLong(2, income);
        stmt.bindLong(3, expense);
        stmt.bindLong(4, reportId);
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so endTransaction
        // rolls the update back.
        dao.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
            // Releasing in finally returns the compiled statement even after a failure, so later
            // callers can reuse it.
            holder.release(stmt);
        }
        return Unit.INSTANCE;
    }
}
