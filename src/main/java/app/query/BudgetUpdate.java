/*
 * Runs one update-or-delete through AssetCurrencyDao's insertBalanceStatement in a transaction and
 * returns how many rows it changed. call() binds six values in order: id, hid, state, type,
 * textColor and keyId. A null id or textColor is bound as SQL NULL. It then executes, commits on
 * success, and always ends the transaction and releases the statement.
 */
package app.query;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;

public final class BudgetUpdate implements Callable {
    public final AssetCurrencyDao self;
    public final String id;
    public final boolean hid;
    public final boolean state;
    public final int type;
    public final Integer textColor;
    public final int keyId;

    public BudgetUpdate(AssetCurrencyDao assetCurrencyDao, String id, boolean hid, boolean state, int type, Integer textColor, int keyId) {
        this.self = assetCurrencyDao;
        this.id = id;
        this.hid = hid;
        this.state = state;
        this.type = type;
        this.textColor = textColor;
        this.keyId = keyId;
    }

    @Override
    public final Object call() {
        AssetCurrencyDao assetCurrencyDao = this.self;
        SharedSQLiteStatement statementHolder = assetCurrencyDao.insertBalanceStatement;
        SupportSQLiteStatement sqliteStatement = statementHolder.acquire();
        String id = this.id;
        // A null id leaves position 1 as SQL NULL rather than a string.
        if (id == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, id);
        }
        // Booleans are stored as 1 for true and 0 for false; for example, hid = true and state =
        // false bind 1 and 0.
        sqliteStatement.bindLong(2, (long) (this.hid ? 1 : 0));
        sqliteStatement.bindLong(3, (long) (this.state ? 1 : 0));
        sqliteStatement.bindLong(4, this.type);
        Integer textColor = this.textColor;
        if (textColor == null) {
            sqliteStatement.bindNull(5);
        } else {
            // textColor is unboxed only after the null check, so a null Integer never reaches
            // intValue().
            sqliteStatement.bindLong(5, textColor.intValue());
        }
        sqliteStatement.bindLong(6, this.keyId);
        RoomDatabase database = assetCurrencyDao.database;
        database.beginTransaction();
        Integer updated;
        try {
            // executeUpdateDelete returns an int row count, boxed into updated; 0 means no row
            // matched.
            updated = sqliteStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statementHolder.release(sqliteStatement);
        }
        return updated;
    }
}
