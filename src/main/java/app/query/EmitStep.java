/*
 * Runs one update on the report DAO's database, binding expense, report id and target id in that
 * order. It commits in a transaction of its own and returns Unit.
 */
package app.query;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Sets the expense of a report's budget rows: kind 2 the rows of an asset (ReportSql 17), any
 * other kind the rows of a label (ReportSql 18).
 */
public final class EmitStep implements Callable<Unit> {
    public final TransactionReportDao dao;
    public final long expense;
    public final int reportId;
    public final int targetId;
    public final int kind;

    public EmitStep(TransactionReportDao dao, long expense, int reportId, int targetId, int kind) {
        this.dao = dao;
        this.expense = expense;
        this.reportId = reportId;
        this.targetId = targetId;
        this.kind = kind;
    }

    @Override
    public Unit call() {
        // Both statements take the same three bindings, so kind chooses only which statement runs.
        SharedSQLiteStatement holder = kind == 2 ? dao.reportSql17 : dao.reportSql18;
        SupportSQLiteStatement stmt = holder.acquire();
        stmt.bindLong(1, expense);
        stmt.bindLong(2, reportId);
        stmt.bindLong(3, targetId);
        // If the update throws, setTransactionSuccessful is skipped and endTransaction rolls back;
        // the finally block still returns the shared statement for reuse.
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
