/*
 * Runs one prepared write against the AssetCurrencyDao's database, chosen by an integer kind fixed
 * at construction. call() dispatches on it: kind 0 runs clearCurrencyStatement with the id bound
 * once and returns Unit. Every other kind goes to queryCount, which picks clearAssetStatement
 * (kind 1), insertAssetStatement (kind 2) or insertTransactionStatement (anything else), binds the
 * id to both placeholders and returns the affected-row count. Each branch follows the same order:
 * acquire the shared statement, bind, begin a transaction, execute and mark success, then end the
 * transaction and release the statement in finally.
 */
package app.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class CountCall implements Callable {
    /**
     * Selects the statement. queryCount and call() each switch on it separately, so kind 0 reaches
     * its own branch only through call(); queryCount on its own sends kind 0 to the default
     * branch.
     */
    public final int kind;
    public final int id;
    public final AssetCurrencyDao database;

    public CountCall(final AssetCurrencyDao database, final int id, final int kind) {
        this.kind = kind;
        this.database = database;
        this.id = id;
    }

    /**
     * Returns the number of rows the chosen statement changed, boxed from the int that
     * executeUpdateDelete gives. For example, kind 2 with id 7 binds 7 at positions 1 and 2 of
     * insertAssetStatement.
     */
    public final Integer queryCount() {
        final int kind = this.kind;
        final int id = this.id;
        final AssetCurrencyDao database = this.database;
        switch (kind) {
            default: {
                final SharedSQLiteStatement insertTransactionStatement = database.insertTransactionStatement;
                final SupportSQLiteStatement acquire = insertTransactionStatement.acquire();
                acquire.bindLong(1, (long)id);
                acquire.bindLong(2, (long)id);
                final RoomDatabase __db = database.database;
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction in finally rolls the change back. The statement is released
                // either way, so later acquire calls can reuse it.
                __db.beginTransaction();
                try {
                    final Integer value = acquire.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return value;
                }
                finally {
                    __db.endTransaction();
                    insertTransactionStatement.release(acquire);
                }
            }
            case 2: {
                final SharedSQLiteStatement insertAssetStatement = database.insertAssetStatement;
                final SupportSQLiteStatement acquire2 = insertAssetStatement.acquire();
                acquire2.bindLong(1, (long)id);
                acquire2.bindLong(2, (long)id);
                final RoomDatabase __db2 = database.database;
                __db2.beginTransaction();
                try {
                    final Integer value2 = acquire2.executeUpdateDelete();
                    __db2.setTransactionSuccessful();
                    return value2;
                }
                finally {
                    __db2.endTransaction();
                    insertAssetStatement.release(acquire2);
                }
            }
            case 1: {
                final SharedSQLiteStatement clearAssetStatement = database.clearAssetStatement;
                final SupportSQLiteStatement acquire3 = clearAssetStatement.acquire();
                acquire3.bindLong(1, (long)id);
                acquire3.bindLong(2, (long)id);
                final RoomDatabase __db3 = database.database;
                __db3.beginTransaction();
                try {
                    final Integer value3 = acquire3.executeUpdateDelete();
                    __db3.setTransactionSuccessful();
                    return value3;
                }
                finally {
                    __db3.endTransaction();
                    clearAssetStatement.release(acquire3);
                }
            }
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            default: {
                return this.queryCount();
            }
            case 1: {
                return this.queryCount();
            }
            case 2: {
                return this.queryCount();
            }
            // Kind 0 binds only position 1 and discards the row count, returning Unit instead of
            // an Integer.
            case 0: {
                final AssetCurrencyDao database = this.database;
                final SharedSQLiteStatement clearCurrencyStatement = database.clearCurrencyStatement;
                final SupportSQLiteStatement acquire = clearCurrencyStatement.acquire();
                acquire.bindLong(1, (long)this.id);
                final RoomDatabase __db = database.database;
                __db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    __db.endTransaction();
                    clearCurrencyStatement.release(acquire);
                }
            }
        }
    }
}
