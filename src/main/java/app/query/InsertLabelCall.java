/*
 * Inserts one row through the AssetCurrencyDao's deleteTransactionStatement and returns the new
 * row ID. call() binds nine values in a fixed order, maps nulls to SQL NULL and booleans to 1 or
 * 0, and executes the insert inside its own transaction. It releases the shared statement
 * afterwards.
 */
package app.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;

public final class InsertLabelCall implements Callable {
    public final AssetCurrencyDao database;
    public final int id;
    public final String name;
    public final String symbol;
    public final String secondaryName;
    public final boolean flagA;
    public final boolean flagB;
    public final int precision;
    public final int rounding;
    /**
     * Nullable, unlike the other ints; a null pos is stored as SQL NULL at position 9.
     */
    public final Integer pos;

    public InsertLabelCall(final AssetCurrencyDao database, final int id, final String name, final String symbol, final String secondaryName, final boolean flagA, final boolean flagB, final int precision, final int rounding, final Integer pos) {
        this.database = database;
        this.id = id;
        this.name = name;
        this.symbol = symbol;
        this.secondaryName = secondaryName;
        this.flagA = flagA;
        this.flagB = flagB;
        this.precision = precision;
        this.rounding = rounding;
        this.pos = pos;
    }

    @Override
    public final Object call() {
        final AssetCurrencyDao database = this.database;
        final SharedSQLiteStatement deleteTransactionStatement = database.deleteTransactionStatement;
        final SupportSQLiteStatement acquire = deleteTransactionStatement.acquire();
        acquire.bindLong(1, (long)this.id);
        final String name = this.name;
        // Each nullable string is bound with bindNull rather than bindString, which keeps
        // positions 2 to 4 in step with the statement's placeholders.
        if (name == null) {
            acquire.bindNull(2);
        }
        else {
            acquire.bindString(2, name);
        }
        final String symbol = this.symbol;
        if (symbol == null) {
            acquire.bindNull(3);
        }
        else {
            acquire.bindString(3, symbol);
        }
        final String secondaryName = this.secondaryName;
        if (secondaryName == null) {
            acquire.bindNull(4);
        }
        else {
            acquire.bindString(4, secondaryName);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. For example, flagA
        // true and flagB false bind 1 and 0 at positions 5 and 6.
        acquire.bindLong(5, this.flagA ? 1 : 0);
        acquire.bindLong(6, (long)(this.flagB ? 1 : 0));
        acquire.bindLong(7, (long)this.precision);
        acquire.bindLong(8, (long)this.rounding);
        final Integer pos = this.pos;
        if (pos == null) {
            acquire.bindNull(9);
        }
        else {
            acquire.bindLong(9, (long)pos);
        }
        final RoomDatabase __db = database.database;
        __db.beginTransaction();
        try {
            // executeInsert gives the row ID of the inserted row, boxed to Long as the result of
            // call(). On an exception the transaction ends without the success mark and is rolled
            // back.
            final Long lastInsertRowId = acquire.executeInsert();
            __db.setTransactionSuccessful();
            return lastInsertRowId;
        }
        finally {
            __db.endTransaction();
            deleteTransactionStatement.release(acquire);
        }
    }
}
