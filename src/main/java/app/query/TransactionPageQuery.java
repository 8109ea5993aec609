/*
 * Runs one of two shared DAO statements as a Callable, binding amount, report id and target id as
 * parameters 1 to 3. The update runs in its own database transaction, and the statement goes back
 * to its holder.
 */
package app.query;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Adds amount to the expense of a report's budget rows: kind 0 the rows of an asset (ReportSql 6),
 * kind 1 the rows of a label (ReportSql 7).
 */
public final class TransactionPageQuery implements Callable<Unit> {
    public final TransactionReportDao dao;
    public final long amount;
    public final int reportId;
    public final int targetId;
    public final int kind;

    public TransactionPageQuery(TransactionReportDao dao, long amount, int reportId, int targetId, int kind) {
        this.dao = dao;
        this.amount = amount;
        this.reportId = reportId;
        this.targetId = targetId;
        this.kind = kind;
    }

    @Override
    public Unit call() {
        // Any kind other than 0, not just 1, picks reportSql7.
        SharedSQLiteStatement holder = kind == 0 ? dao.reportSql6 : dao.reportSql7;
        SupportSQLiteStatement stmt = holder.acquire();
        stmt.bindLong(1, amount);
        stmt.bindLong(2, reportId);
        stmt.bindLong(3, targetId);
        // A throw from executeUpdateDelete skips setTransactionSuccessful, so endTransaction rolls
        // the update back.
        dao.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
        } finally {
            // The statement is released after the transaction ends, even on failure, so the holder
            // can hand it to the next caller.
            dao.__db.endTransaction();
            holder.release(stmt);
        }
        return Unit.INSTANCE;
    }
}
