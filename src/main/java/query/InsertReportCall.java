/*
 * Carries every column of a new report row and, on call, binds them to the DAO's shared insert
 * statement and runs it inside a transaction. The row id comes from executeInsert and is returned
 * only after the transaction is marked successful; the finally block ends the transaction and
 * gives the statement back in every case, including when the insert throws.
 */
package query;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.query.TransactionReportDao;

import java.util.concurrent.Callable;

/**
 * Inserts a report (ReportSql 8) and returns its new row id.
 */
public final class InsertReportCall implements Callable<Long> {
    public final TransactionReportDao dao;
    public final double pos;
    public final String name;
    public final int range;
    public final int rangeOffset;
    public final long rangeStart;
    public final long rangeEnd;
    public final long income;
    public final long expense;
    public final boolean allLabels;
    public final String filtersHash;

    public InsertReportCall(TransactionReportDao dao, double pos, String name, int range, int rangeOffset, long rangeStart,
                            long rangeEnd, long income, long expense, boolean allLabels, String filtersHash) {
        this.dao = dao;
        this.pos = pos;
        this.name = name;
        this.range = range;
        this.rangeOffset = rangeOffset;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.income = income;
        this.expense = expense;
        this.allLabels = allLabels;
        this.filtersHash = filtersHash;
    }

    @Override
    public Long call() {
        SharedSQLiteStatement holder = dao.reportSql8;
        SupportSQLiteStatement stmt = holder.acquire();
        // Indices 1 to 10 follow the placeholders of the statement held in reportSql8; a binding
        // in the wrong position writes its value to the wrong column.
        stmt.bindDouble(1, pos);
        stmt.bindString(2, name);
        stmt.bindLong(3, range);
        stmt.bindLong(4, rangeOffset);
        stmt.bindLong(5, rangeStart);
        stmt.bindLong(6, rangeEnd);
        stmt.bindLong(7, income);
        stmt.bindLong(8, expense);
        // Stored as 1 or 0, which ReportsSource reads back as true when nonzero.
        stmt.bindLong(9, allLabels ? 1 : 0);
        stmt.bindString(10, filtersHash);
        dao.__db.beginTransaction();
        try {
            long id = stmt.executeInsert();
            dao.__db.setTransactionSuccessful();
            // The returned id is held while finally runs, so the transaction has ended and the
            // statement is released before the caller receives it; if the insert throws, no id is
            // returned and the exception propagates.
            return id;
        } finally {
            dao.__db.endTransaction();
            holder.release(stmt);
        }
    }
}
