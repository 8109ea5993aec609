package app.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Sets the spent amount of a report's budgets in its own transaction: kind 2 for the budgets of an
 * asset (ReportSql 17), kind 3 for those of a label (ReportSql 18).
 */
public final class EmitStep implements Callable<Integer> {
    public final TransactionReportDao dao;
    public final long expense;
    public final int reportId;
    public final int itemId;
    public final int kind;

    public EmitStep(TransactionReportDao dao, long expense, int reportId, int itemId, int kind) {
        this.dao = dao;
        this.expense = expense;
        this.reportId = reportId;
        this.itemId = itemId;
        this.kind = kind;
    }

    @Override
    public final Integer call() {
        SharedSQLiteStatement statement = kind == 2 ? dao.reportSql17 : dao.reportSql18;
        SupportSQLiteStatement stmt = statement.acquire();
        stmt.bindLong(1, expense);
        stmt.bindLong(2, reportId);
        stmt.bindLong(3, itemId);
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
