/*
 * Adapts one of two AppHelpersKt suspend helpers to a Function1 that takes only a Continuation. It
 * holds the DAO, two objects, a position and the kind that chooses the helper. Kind 0 treats first
 * and second as Transactions for dispatchWork; any other kind treats them as a Report and a
 * BudgetItem for getReportExpenseSum.
 */
package app.query;

import app.model.BudgetItem;
import app.model.Report;
import app.model.Transaction;
import app.util.AppHelpersKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class IndexedFunction implements Function1 {
    public final TransactionReportDao db;
    /**
     * Typed only as Object. The kind must match what is stored here, or the casts in invoke throw
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final int position;
    public final int kind;

    public IndexedFunction(final TransactionReportDao db, final Object first, final Object second, final int position, final int kind) {
        this.kind = kind;
        this.db = db;
        this.first = first;
        this.second = second;
        this.position = position;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final int position = this.position;
        final Object second = this.second;
        final Object first = this.first;
        final TransactionReportDao db = this.db;
        switch (kind) {
            default: {
                final Report report = (Report)first;
                final BudgetItem budgetItem = (BudgetItem)second;
                final Continuation continuation = (Continuation)o;
                // Forces a NullPointerException for a null db before the helper is called.
                db.getClass();
                return AppHelpersKt.getReportExpenseSum(db, report, budgetItem, position, continuation);
            }
            case 0: {
                final Transaction transaction = (Transaction)first;
                final Transaction transaction2 = (Transaction)second;
                final Continuation continuation2 = (Continuation)o;
                db.getClass();
                return AppHelpersKt.dispatchWork(db, transaction, transaction2, position, continuation2);
            }
        }
    }
}
