/*
 * Runs one update-or-delete through AssetCurrencyDao's deleteAssetStatement inside a transaction,
 * binding id, count, pick and unit to positions 1 to 4. call() commits only when execution does
 * not throw, and always ends the transaction and releases the statement. It discards the
 * changed-row count and returns zc.v_2.a.
 */
package app.query;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;

public final class ReportCountUpdate implements Callable {
    public final AssetCurrencyDao self;
    public final String id;
    public final int count;
    public final int pick;
    public final int unit;

    public ReportCountUpdate(AssetCurrencyDao assetCurrencyDao, String id, int count, int pick, int unit) {
        this.self = assetCurrencyDao;
        this.id = id;
        this.count = count;
        this.pick = pick;
        this.unit = unit;
    }

    @Override
    public final Object call() {
        AssetCurrencyDao assetCurrencyDao = this.self;
        SharedSQLiteStatement statementHolder = assetCurrencyDao.deleteAssetStatement;
        SupportSQLiteStatement sqliteStatement = statementHolder.acquire();
        String id = this.id;
        // A null id binds SQL NULL at position 1 instead of a string.
        if (id == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, id);
        }
        sqliteStatement.bindLong(2, this.count);
        sqliteStatement.bindLong(3, this.pick);
        sqliteStatement.bindLong(4, this.unit);
        RoomDatabase database = assetCurrencyDao.database;
        database.beginTransaction();
        try {
            // The row count is ignored, so a statement that matches nothing still returns
            // normally.
            sqliteStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statementHolder.release(sqliteStatement);
        }
        return zc.v_2.a;
    }
}
