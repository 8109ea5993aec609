/*
 * Runs one update-or-delete through AssetCurrencyDao's clearTransactionStatement inside a
 * transaction, with seven positional values. These are id and item as strings, hid and state as 1
 * or 0, then type, textColor and keyId. The layout is the same as BudgetUpdate's with item
 * inserted at position 2, so every later value shifts one place. Once the transaction is ended and
 * the statement released, the changed-row count is discarded and zc.v_2.a is returned.
 */
package app.query;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;

public final class ReportRowWriter implements Callable {
    public final AssetCurrencyDao self;
    public final String id;
    /**
     * May be null, in which case SQL NULL is bound at position 2.
     */
    public final String item;
    public final boolean hid;
    public final boolean state;
    public final int type;
    public final Integer textColor;
    public final int keyId;

    public ReportRowWriter(AssetCurrencyDao assetCurrencyDao, String id, String item, boolean hid, boolean state, int type, Integer textColor, int keyId) {
        this.self = assetCurrencyDao;
        this.id = id;
        this.item = item;
        this.hid = hid;
        this.state = state;
        this.type = type;
        this.textColor = textColor;
        this.keyId = keyId;
    }

    @Override
    public final Object call() {
        AssetCurrencyDao assetCurrencyDao = this.self;
        SharedSQLiteStatement statementHolder = assetCurrencyDao.clearTransactionStatement;
        SupportSQLiteStatement sqliteStatement = statementHolder.acquire();
        String id = this.id;
        if (id == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, id);
        }
        String item = this.item;
        if (item == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, item);
        }
        // For example, hid = false and state = true bind 0 at position 3 and 1 at position 4.
        sqliteStatement.bindLong(3, (long) (this.hid ? 1 : 0));
        sqliteStatement.bindLong(4, (long) (this.state ? 1 : 0));
        sqliteStatement.bindLong(5, this.type);
        Integer textColor = this.textColor;
        // A null textColor binds SQL NULL at position 6; otherwise the Integer is unboxed and
        // widened to long.
        if (textColor == null) {
            sqliteStatement.bindNull(6);
        } else {
            sqliteStatement.bindLong(6, textColor.intValue());
        }
        sqliteStatement.bindLong(7, this.keyId);
        RoomDatabase database = assetCurrencyDao.database;
        database.beginTransaction();
        try {
            sqliteStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // Runs whether or not the update threw, so a failed update is rolled back and the
            // statement always goes back to the holder.
            database.endTransaction();
            statementHolder.release(sqliteStatement);
        }
        return zc.v_2.a;
    }
}
