/*
 * Executes the chosen statement and returns Unit, discarding how many rows changed. call() always
 * reaches executeUpdate, which selects DAO and statement by kind and binds the two values. The
 * execution runs inside a transaction that is ended in finally, where the statement is also
 * released.
 */
package app.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * Runs a two-parameter update in its own transaction, with the long amount at 1 and position at 2.
 * Kind 0 uses deleteCurrencyStatement on an AssetCurrencyDao; any other kind uses reportSql4 (the balance update) on
 * a TransactionReportDao.
 */
public final class UpdateCountCall implements Callable {
    /**
     * Typed as Object because its class depends on kind; a mismatch fails at the cast inside
     * executeUpdate.
     */
    public final Object target;
    public final long amount;
    public final int position;
    public final int kind;

    /**
     * Parameters arrive as target, position, kind, amount, which differs from the bind order of
     * amount then position.
     */
    public UpdateCountCall(final Object target, final int position, final int kind, final long amount) {
        this.kind = kind;
        this.target = target;
        this.amount = amount;
        this.position = position;
    }

    /**
     * Binds amount at 1 and position at 2, so amount 2500 and position 3 bind 2500 and 3. Any
     * exception skips setTransactionSuccessful, and endTransaction then rolls the update back.
     */
    public final Unit executeUpdate() {
        final Unit instance = Unit.INSTANCE;
        final int kind = this.kind;
        final int position = this.position;
        final long amount = this.amount;
        final Object target = this.target;
        switch (kind) {
            default: {
                final TransactionReportDao dao = (TransactionReportDao)target;
                final SharedSQLiteStatement resultMapper6 = dao.reportSql4;
                final SharedSQLiteStatement resultMapper7 = dao.reportSql4;
                final SupportSQLiteStatement acquire = resultMapper6.acquire();
                acquire.bindLong(1, amount);
                acquire.bindLong(2, (long)position);
                final RoomDatabase __db = dao.database;
                __db.beginTransaction();
                try {
                    // The success mark on the next line is set through the target's own database
                    // field, the same field that __db was read from.
                    acquire.executeUpdateDelete();
                    ((TransactionReportDao)target).database.setTransactionSuccessful();
                    return instance;
                }
                finally {
                    __db.endTransaction();
                    // Releasing in finally returns the statement to its shared owner even when
                    // execution throws, so the next acquire can reuse it.
                    resultMapper7.release(acquire);
                }
            }
            case 0: {
                final AssetCurrencyDao holder = (AssetCurrencyDao)target;
                final SharedSQLiteStatement deleteCurrencyStatement = holder.deleteCurrencyStatement;
                final SharedSQLiteStatement deleteCurrencyStatement2 = holder.deleteCurrencyStatement;
                final SupportSQLiteStatement acquire2 = deleteCurrencyStatement.acquire();
                acquire2.bindLong(1, amount);
                acquire2.bindLong(2, (long)position);
                final RoomDatabase __db2 = holder.database;
                __db2.beginTransaction();
                try {
                    acquire2.executeUpdateDelete();
                    ((AssetCurrencyDao)target).database.setTransactionSuccessful();
                    return instance;
                }
                finally {
                    __db2.endTransaction();
                    deleteCurrencyStatement2.release(acquire2);
                }
            }
        }
    }

    @Override
    public final Object call() {
        // Both branches call executeUpdate, which repeats the kind switch itself.
        switch (this.kind) {
            default: {
                return this.executeUpdate();
            }
            case 0: {
                return this.executeUpdate();
            }
        }
    }
}
