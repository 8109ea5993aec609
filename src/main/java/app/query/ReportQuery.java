/*
 * Renames one report: it binds the new name, then the report id, to the DAO's shared rename
 * statement and executes it in a transaction of its own.
 */
package app.query;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Renames a report (ReportSql 9).
 */
public final class ReportQuery implements Callable<Unit> {
    public final TransactionReportDao dao;
    public final String name;
    public final int reportId;

    public ReportQuery(TransactionReportDao dao, String name, int reportId) {
        this.dao = dao;
        this.name = name;
        this.reportId = reportId;
    }

    @Override
    public Unit call() {
        SharedSQLiteStatement holder = dao.reportSql9;
        SupportSQLiteStatement stmt = holder.acquire();
        // bindString does not accept null, so name must be non-null.
        stmt.bindString(1, name);
        stmt.bindLong(2, reportId);
        dao.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
        } finally {
            // The statement is released only after the transaction has committed or rolled back,
            // even when the update throws.
            dao.__db.endTransaction();
            holder.release(stmt);
        }
        return Unit.INSTANCE;
    }
}
