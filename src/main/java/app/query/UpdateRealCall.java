/*
 * Returns Unit once the chosen statement has run, ignoring the changed-row count. call() routes
 * every kind to executeRealUpdate. That method casts target to the DAO for the kind, binds a REAL
 * and an integer, and runs the statement in its own transaction. It ends the transaction and
 * releases the statement in finally.
 */
package app.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * Runs a two-parameter update in its own transaction, with the double amount at 1 and position at
 * 2. Kind 0 uses updateTransactionStatement on an AssetCurrencyDao; any other kind uses
 * reportSql26 on a TransactionReportDao.
 */
public final class UpdateRealCall implements Callable {
    public final int kind;
    public final double amount;
    public final int position;
    /**
     * Its class must match kind: AssetCurrencyDao for 0 and TransactionReportDao otherwise, or the
     * cast in executeRealUpdate throws ClassCastException.
     */
    public final Object target;

    /**
     * The constructor order is target, amount, position, kind. Amount and position keep their bind
     * order here, unlike UpdateCountCall, which takes position before amount.
     */
    public UpdateRealCall(final Object target, final double amount, final int position, final int kind) {
        this.kind = kind;
        this.amount = amount;
        this.position = position;
        this.target = target;
    }

    /**
     * bindDouble keeps fractions, so amount 0.75 with position 4 binds 0.75 at 1 and 4 at 2. The
     * position int is widened to long for bindLong, so no value is lost.
     */
    public final Unit executeRealUpdate() {
        final Unit instance = Unit.INSTANCE;
        final int kind = this.kind;
        final int position = this.position;
        final double amount = this.amount;
        final Object target = this.target;
        switch (kind) {
            default: {
                final TransactionReportDao dao = (TransactionReportDao)target;
                final SharedSQLiteStatement reportSql26 = dao.reportSql26;
                final SharedSQLiteStatement reportSql27 = dao.reportSql26;
                final SupportSQLiteStatement acquire = reportSql26.acquire();
                acquire.bindDouble(1, amount);
                acquire.bindLong(2, (long)position);
                final RoomDatabase __db = dao.database;
                __db.beginTransaction();
                try {
                    // Only after this returns does the next line mark the transaction successful
                    // through the target's database field. Without that mark, endTransaction rolls
                    // the update back.
                    acquire.executeUpdateDelete();
                    ((TransactionReportDao)target).database.setTransactionSuccessful();
                    return instance;
                }
                finally {
                    __db.endTransaction();
                    // release runs even after an exception, which returns the shared statement for
                    // the next acquire.
                    reportSql27.release(acquire);
                }
            }
            case 0: {
                final AssetCurrencyDao holder = (AssetCurrencyDao)target;
                final SharedSQLiteStatement updateTransactionStatement = holder.updateTransactionStatement;
                final SharedSQLiteStatement updateTransactionStatement2 = holder.updateTransactionStatement;
                final SupportSQLiteStatement acquire2 = updateTransactionStatement.acquire();
                acquire2.bindDouble(1, amount);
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
                    updateTransactionStatement2.release(acquire2);
                }
            }
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            default: {
                return this.executeRealUpdate();
            }
            case 0: {
                return this.executeRealUpdate();
            }
        }
    }
}
