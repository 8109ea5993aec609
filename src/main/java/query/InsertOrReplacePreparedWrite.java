/*
 * Packs the five values of one budget row into a Callable so the write can be handed to whatever
 * runs Room callables; on call it binds them to the DAO's shared statement and executes it inside
 * a transaction. The statement is borrowed with acquire and given back with release in the finally
 * block, whether or not the insert throws.
 */
package query;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.query.TransactionReportDao;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Stores a report's budget for an asset or a label with its spent amount (ReportSql 27).
 */
public final class InsertOrReplacePreparedWrite implements Callable<Unit> {
    public final TransactionReportDao dao;
    public final int reportId;
    public final int assetId;
    public final int labelId;
    public final long budget;
    public final long expense;

    public InsertOrReplacePreparedWrite(TransactionReportDao dao, int reportId, int assetId, int labelId, long budget, long expense) {
        this.dao = dao;
        this.reportId = reportId;
        this.assetId = assetId;
        this.labelId = labelId;
        this.budget = budget;
        this.expense = expense;
    }

    @Override
    public Unit call() {
        // Bind positions 1 to 5 must match the placeholders of this statement's SQL: report,
        // asset, label, budget, expense.
        SharedSQLiteStatement holder = dao.reportSql27;
        SupportSQLiteStatement stmt = holder.acquire();
        stmt.bindLong(1, reportId);
        stmt.bindLong(2, assetId);
        stmt.bindLong(3, labelId);
        stmt.bindLong(4, budget);
        stmt.bindLong(5, expense);
        // The write commits only if executeInsert returns; an exception skips
        // setTransactionSuccessful, so endTransaction rolls it back.
        dao.__db.beginTransaction();
        try {
            stmt.executeInsert();
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
            holder.release(stmt);
        }
        return Unit.INSTANCE;
    }
}
