package app.query;

import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import app.model.Report;

/**
 * Kind 2: inserts a report after the last position (MAX(pos) + 1, or 1 in an empty table) with
 * ReportSql 8, and returns its new id. Run inside a transaction by its caller.
 */
public final class InsertTask implements Callable<Long> {
    public final int kind;
    public final TransactionReportDao dao;
    public final Report report;

    public InsertTask(int kind, TransactionReportDao dao, Report report) {
        this.kind = kind;
        this.dao = dao;
        this.report = report;
    }

    @Override
    public final Long call() {
        double pos = 1.0;
        try (Cursor cursor = dao.db.query("SELECT MAX(pos) FROM reports", new Object[0])) {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                pos = cursor.getDouble(0) + 1;
            }
        }
        SharedSQLiteStatement statement = dao.reportSql8;
        SupportSQLiteStatement stmt = statement.acquire();
        // In a transaction of Room's own, so the reports list hears of the new row.
        dao.db.beginTransaction();
        try {
            stmt.bindDouble(1, pos);
            stmt.bindString(2, report.name);
            stmt.bindLong(3, report.rangeType);
            stmt.bindLong(4, report.rangeOffset);
            stmt.bindLong(5, report.rangeStart);
            stmt.bindLong(6, report.rangeEnd);
            stmt.bindLong(7, report.income);
            stmt.bindLong(8, report.expense);
            stmt.bindLong(9, report.allLabels ? 1 : 0);
            stmt.bindString(10, report.filtersHash);
            long id = stmt.executeInsert();
            dao.db.setTransactionSuccessful();
            return id;
        } finally {
            dao.db.endTransaction();
            statement.release(stmt);
        }
    }
}
