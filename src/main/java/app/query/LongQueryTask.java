/*
 * Runs one five-value insert inside a transaction and returns the new row id, choosing the target
 * by kind. With kind 0, self is treated as an AssetCurrencyDao and its updateAssetStatement is
 * used; any other kind treats self as a TransactionReportDao and uses its rowReader2. Both
 * branches bind the same layout: flag as 1 or 0, the two strings (null bound as SQL NULL), then
 * the two ints. call() reaches executeLong for every kind. The kind must agree with self's real
 * type, or the cast throws ClassCastException.
 */
package app.query;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;

public final class LongQueryTask implements Callable {
    /**
     * 0 selects the AssetCurrencyDao path; every other value selects the TransactionReportDao
     * path.
     */
    public final int kind;
    /**
     * Declared as Object because its real type depends on kind; it is cast inside executeLong.
     */
    public final Object self;
    public final boolean flag;
    public final String firstText;
    public final String secondText;
    public final int firstNumber;
    public final int secondNumber;

    public LongQueryTask(Object self, boolean flag, String firstText, String secondText, int firstNumber, int secondNumber, int kind) {
        this.kind = kind;
        this.self = self;
        this.flag = flag;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    public final Long executeLong() {
        int kind = this.kind;
        int secondNumber = this.secondNumber;
        int firstNumber = this.firstNumber;
        String secondText = this.secondText;
        String firstText = this.firstText;
        // The boolean is turned into 1 or 0 once here and reused as the first binding in either
        // branch.
        int flag = this.flag ? 1 : 0;
        Object self = this.self;
        switch (kind) {
            case 0: {
                // Throws ClassCastException if kind is 0 but self is not an AssetCurrencyDao.
                AssetCurrencyDao assetCurrencyDao = (AssetCurrencyDao) self;
                SharedSQLiteStatement statementHolder = assetCurrencyDao.updateAssetStatement;
                SupportSQLiteStatement sqliteStatement = statementHolder.acquire();
                sqliteStatement.bindLong(1, flag);
                if (firstText == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, firstText);
                }
                if (secondText == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, secondText);
                }
                sqliteStatement.bindLong(4, firstNumber);
                sqliteStatement.bindLong(5, secondNumber);
                RoomDatabase database = assetCurrencyDao.database;
                database.beginTransaction();
                Long rowId;
                try {
                    // If this throws, setTransactionSuccessful is skipped, so endTransaction in
                    // the finally block rolls back the insert, and the statement is still
                    // released.
                    rowId = sqliteStatement.executeInsert();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    statementHolder.release(sqliteStatement);
                }
                return rowId;
            }
            default: {
                // Reached for any kind other than 0, for example 1 or -5, so self must then be a
                // TransactionReportDao.
                TransactionReportDao transactionReportDao = (TransactionReportDao) self;
                SharedSQLiteStatement statementHolder = transactionReportDao.rowReader2;
                SupportSQLiteStatement sqliteStatement = statementHolder.acquire();
                sqliteStatement.bindLong(1, flag);
                if (firstText == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, firstText);
                }
                if (secondText == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, secondText);
                }
                sqliteStatement.bindLong(4, firstNumber);
                sqliteStatement.bindLong(5, secondNumber);
                RoomDatabase database = transactionReportDao.database;
                database.beginTransaction();
                Long rowId;
                try {
                    rowId = sqliteStatement.executeInsert();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    statementHolder.release(sqliteStatement);
                }
                return rowId;
            }
        }
    }

    @Override
    public final Object call() {
        // Both arms call executeLong, which does the real branching on kind itself.
        switch (this.kind) {
            case 0:
                return this.executeLong();
            default:
                return this.executeLong();
        }
    }
}
