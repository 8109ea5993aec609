/*
 * Wraps one update on the DAO's reportSql28 statement so it can be run as a Callable in its own
 * transaction. call() binds id, snap, assetId and variant and runs executeUpdateDelete. It commits
 * only if that did not throw, and in every case ends the transaction and releases the statement.
 * The affected-row count is dropped and zc.v_2.a is returned instead.
 */
package app.query;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;

/**
 * Four positional bindings whose order must match the placeholders of the statement held in
 * reportSql28.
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
        SharedSQLiteStatement statementHolder = transactionReportDao.reportSql28;
        SupportSQLiteStatement sqliteStatement = statementHolder.acquire();
        sqliteStatement.bindLong(1, this.id);
        sqliteStatement.bindLong(2, this.snap);
        // assetId is an int widened to long by bindLong, so its value is unchanged.
        sqliteStatement.bindLong(3, this.assetId);
        sqliteStatement.bindLong(4, this.variant);
        RoomDatabase database = transactionReportDao.database;
        database.beginTransaction();
        try {
            // The count of changed rows is discarded here, so callers cannot tell whether any row
            // matched.
            sqliteStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statementHolder.release(sqliteStatement);
        }
        return zc.v_2.a;
    }
}
