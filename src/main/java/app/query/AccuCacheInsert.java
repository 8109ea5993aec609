package app.query;

import java.util.concurrent.Callable;

/**
 * Binds id, the two range bounds and the two totals at positions 1 to 5. It returns the Long
 * produced by l0().
 */
public final class AccuCacheInsert implements Callable {
    public final TransactionReportDao self;
    public final int id;
    public final long lower;
    public final long threshold;
    public final long income;
    public final long expense;

    public AccuCacheInsert(TransactionReportDao transactionReportDao, int id, long lower, long threshold, long income, long expense) {
        this.self = transactionReportDao;
        this.id = id;
        this.lower = lower;
        this.threshold = threshold;
        this.income = income;
        this.expense = expense;
    }

    @Override
    public final Object call() {
        TransactionReportDao transactionReportDao = this.self;
        i.d_2 statementHolder = transactionReportDao.resultMapper10;
        a2.i_2 sqliteStatement = statementHolder.c();
        sqliteStatement.X(1, this.id);
        sqliteStatement.X(2, this.lower);
        sqliteStatement.X(3, this.threshold);
        sqliteStatement.X(4, this.income);
        sqliteStatement.X(5, this.expense);
        u1.h0_2 database = transactionReportDao.database;
        database.c();
        Long rowId;
        try {
            // If l0() throws, r() is skipped and the finally block still runs. The exception then
            // reaches the caller with no value returned.
            rowId = sqliteStatement.l0();
            database.r();
        } finally {
            database.f();
            statementHolder.j(sqliteStatement);
        }
        return rowId;
    }
}
