package app.query;

import java.util.concurrent.Callable;

/**
 * Four positional bindings whose order must match the placeholders of the statement held in
 * resultMapper28.
 */
public final class AccuCacheUpdate implements Callable {
    public final TransactionReportDao self;
    public final long id;
    public final long snap;
    public final int assetId;
    public final long variant;

    public AccuCacheUpdate(TransactionReportDao transactionReportDao, long id, long snap, int assetId, long variant) {
        this.self = transactionReportDao;
        this.id = id;
        this.snap = snap;
        this.assetId = assetId;
        this.variant = variant;
    }

    @Override
    public final Object call() {
        TransactionReportDao transactionReportDao = this.self;
        i.d_2 statementHolder = transactionReportDao.resultMapper28;
        a2.i_2 sqliteStatement = statementHolder.c();
        sqliteStatement.X(1, this.id);
        sqliteStatement.X(2, this.snap);
        sqliteStatement.X(3, this.assetId);
        sqliteStatement.X(4, this.variant);
        u1.h0_2 database = transactionReportDao.database;
        database.c();
        // r() is skipped if y() throws, but f() and statementHolder.j always run.
        try {
            sqliteStatement.y();
            database.r();
        } finally {
            database.f();
            statementHolder.j(sqliteStatement);
        }
        return zc.v_2.a;
    }
}
