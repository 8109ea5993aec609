package app.query;

import java.util.concurrent.Callable;

/**
 * income, expense and notes are nullable and are bound through D when null. assetId and timestamp
 * are always bound as numbers.
 */
public final class TransactionInsert implements Callable {
    public final TransactionReportDao self;
    public final int assetId;
    public final long timestamp;
    public final Long income;
    public final Long expense;
    public final String notes;

    public TransactionInsert(TransactionReportDao transactionReportDao, int assetId, long timestamp, Long income, Long expense, String notes) {
        this.self = transactionReportDao;
        this.assetId = assetId;
        this.timestamp = timestamp;
        this.income = income;
        this.expense = expense;
        this.notes = notes;
    }

    @Override
    public final Object call() {
        TransactionReportDao transactionReportDao = this.self;
        i.d_2 statementHolder = transactionReportDao.resultMapper29;
        a2.i_2 sqliteStatement = statementHolder.c();
        sqliteStatement.X(1, this.assetId);
        sqliteStatement.X(2, this.timestamp);
        Long income = this.income;
        if (income == null) {
            sqliteStatement.D(3);
        } else {
            // The Long is passed to X only on the non-null branch.
            sqliteStatement.X(3, income);
        }
        Long expense = this.expense;
        if (expense == null) {
            sqliteStatement.D(4);
        } else {
            sqliteStatement.X(4, expense);
        }
        String notes = this.notes;
        if (notes == null) {
            sqliteStatement.D(5);
        } else {
            sqliteStatement.r(5, notes);
        }
        u1.h0_2 database = transactionReportDao.database;
        database.c();
        Long rowId;
        try {
            // r() is reached only if l0() returns. f() and statementHolder.j run either way, and a
            // failure propagates with no row id.
            rowId = sqliteStatement.l0();
            database.r();
        } finally {
            database.f();
            statementHolder.j(sqliteStatement);
        }
        return rowId;
    }
}
