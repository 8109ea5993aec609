/*
 * Runs one prepared insert on the DAO's reportSql10 statement inside a database transaction and
 * returns the new row id. The constructor captures the DAO and five values. call() binds them to
 * positions 1 to 5, executes, and marks the transaction successful. Whether or not that succeeds,
 * it then ends the transaction and hands the statement back to its holder.
 */
package app.query;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;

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
        SharedSQLiteStatement statementHolder = transactionReportDao.reportSql10;
        SupportSQLiteStatement sqliteStatement = statementHolder.acquire();
        // Positions are 1-based: id goes first, then lower and threshold, then income and expense.
        // Reordering these calls changes which column each value lands in.
        sqliteStatement.bindLong(1, this.id);
        sqliteStatement.bindLong(2, this.lower);
        sqliteStatement.bindLong(3, this.threshold);
        sqliteStatement.bindLong(4, this.income);
        sqliteStatement.bindLong(5, this.expense);
        RoomDatabase database = transactionReportDao.database;
        database.beginTransaction();
        Long rowId;
        try {
            // executeInsert returns the row id as a primitive long, which is boxed into rowId. If
            // it throws, setTransactionSuccessful is skipped, so endTransaction rolls the insert
            // back.
            rowId = sqliteStatement.executeInsert();
            database.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure alike, so the transaction is always closed before the
            // statement is released for reuse.
            database.endTransaction();
            statementHolder.release(sqliteStatement);
        }
        return rowId;
    }
}
