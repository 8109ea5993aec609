/*
 * Writes one row change through the AssetCurrencyDao's updateCurrencyStatement. call() binds id,
 * name, note, count and position to positions 1 to 5, runs the statement inside its own
 * transaction and returns Unit, discarding the affected-row count.
 */
package app.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class DeleteRecordCall implements Callable {
    public final int id;
    public final AssetCurrencyDao database;
    public final String name;
    public final String note;
    public final int count;
    public final int position;

    public DeleteRecordCall(final AssetCurrencyDao database, final int id, final String name, final String note, final int count, final int position) {
        this.database = database;
        this.id = id;
        this.name = name;
        this.note = note;
        this.count = count;
        this.position = position;
    }

    @Override
    public final Object call() {
        final AssetCurrencyDao database = this.database;
        final SharedSQLiteStatement updateCurrencyStatement = database.updateCurrencyStatement;
        final SupportSQLiteStatement acquire = updateCurrencyStatement.acquire();
        acquire.bindLong(1, (long)this.id);
        final String name = this.name;
        // A null name becomes SQL NULL at position 2 instead of being passed to bindString. The
        // note below follows the same rule at position 3.
        if (name == null) {
            acquire.bindNull(2);
        }
        else {
            acquire.bindString(2, name);
        }
        final String note = this.note;
        if (note == null) {
            acquire.bindNull(3);
        }
        else {
            acquire.bindString(3, note);
        }
        acquire.bindLong(4, (long)this.count);
        acquire.bindLong(5, (long)this.position);
        final RoomDatabase __db = database.database;
        __db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            // endTransaction rolls back when the success mark was not reached. release then
            // returns the shared statement for reuse, even after an exception.
            __db.endTransaction();
            updateCurrencyStatement.release(acquire);
        }
    }
}
