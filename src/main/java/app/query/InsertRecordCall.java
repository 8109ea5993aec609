/*
 * Inserts one row through the AssetCurrencyDao's insertCurrencyStatement and returns its row ID as
 * a Long. call() binds id, amount, name, note, count and time to positions 1 to 6 and runs
 * executeInsert inside a transaction. It always ends the transaction and releases the shared
 * statement in finally.
 */
package app.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;

public final class InsertRecordCall implements Callable {
    public final AssetCurrencyDao database;
    public final int id;
    public final double amount;
    public final String name;
    public final String note;
    public final int count;
    public final long time;

    public InsertRecordCall(final AssetCurrencyDao database, final int id, final double amount, final String name, final String note, final int count, final long time) {
        this.database = database;
        this.id = id;
        this.amount = amount;
        this.name = name;
        this.note = note;
        this.count = count;
        this.time = time;
    }

    @Override
    public final Object call() {
        final AssetCurrencyDao database = this.database;
        final SharedSQLiteStatement insertCurrencyStatement = database.insertCurrencyStatement;
        final SupportSQLiteStatement acquire = insertCurrencyStatement.acquire();
        acquire.bindLong(1, (long)this.id);
        // The amount goes in as a REAL through bindDouble, so fractional values such as 12.5 are
        // kept.
        acquire.bindDouble(2, this.amount);
        final String name = this.name;
        // A null name or note is bound as SQL NULL, which keeps positions 3 and 4 aligned with the
        // placeholders.
        if (name == null) {
            acquire.bindNull(3);
        }
        else {
            acquire.bindString(3, name);
        }
        final String note = this.note;
        if (note == null) {
            acquire.bindNull(4);
        }
        else {
            acquire.bindString(4, note);
        }
        acquire.bindLong(5, (long)this.count);
        // time is bound as a full long, with no narrowing.
        acquire.bindLong(6, this.time);
        final RoomDatabase __db = database.database;
        __db.beginTransaction();
        try {
            final Long lastInsertRowId = acquire.executeInsert();
            __db.setTransactionSuccessful();
            return lastInsertRowId;
        }
        finally {
            __db.endTransaction();
            insertCurrencyStatement.release(acquire);
        }
    }
}
