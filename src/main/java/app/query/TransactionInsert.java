/*
 * Inserts one row through the DAO's reportSql29 statement in a transaction and returns its row id.
 * The five values follow the order asset id, timestamp, income, expense, notes. income, expense
 * and notes bind SQL NULL when null, while assetId and timestamp are always bound. If
 * executeInsert throws, setTransactionSuccessful is skipped, so ending the transaction rolls the
 * insert back; the statement is released either way.
 */
package app.query;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;

public final class TransactionInsert implements Callable {
    public final TransactionReportDao self;
    public final int assetId;
    public final long timestamp;
    /**
     * Boxed, so an absent amount is stored as NULL rather than 0.
     */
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
        SharedSQLiteStatement statementHolder = transactionReportDao.reportSql29;
        SupportSQLiteStatement sqliteStatement = statementHolder.acquire();
        sqliteStatement.bindLong(1, this.assetId);
        sqliteStatement.bindLong(2, this.timestamp);
        Long income = this.income;
        if (income == null) {
            sqliteStatement.bindNull(3);
        } else {
            // The Long is unboxed to long only after the null check, so a null never reaches
            // bindLong.
            sqliteStatement.bindLong(3, income);
        }
        Long expense = this.expense;
        if (expense == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindLong(4, expense);
        }
        String notes = this.notes;
        if (notes == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindString(5, notes);
        }
        RoomDatabase database = transactionReportDao.database;
        database.beginTransaction();
        Long rowId;
        try {
            rowId = sqliteStatement.executeInsert();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Runs after endTransaction even when the insert throws, so the shared statement is
            // always returned to its holder.
            statementHolder.release(sqliteStatement);
        }
        return rowId;
    }
}
