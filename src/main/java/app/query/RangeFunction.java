/*
 * Captures a TransactionReportDao, an id and a from/to pair of longs. When invoked with a
 * Continuation, it passes them in that order to AppHelpersKt.hasTransactionsBetween and returns
 * the helper's result unchanged.
 */
package app.query;

import app.util.AppHelpersKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class RangeFunction implements Function1 {
    public final TransactionReportDao db;
    public final int id;
    public final long from;
    public final long to;

    public RangeFunction(final TransactionReportDao db, final int id, final long from, final long to) {
        this.db = db;
        this.id = id;
        this.from = from;
        this.to = to;
    }

    @Override
    public final Object invoke(final Object o) {
        final int id = this.id;
        final long from = this.from;
        final long to = this.to;
        final Continuation continuation = (Continuation)o;
        final TransactionReportDao db = this.db;
        // A null db throws NullPointerException here, before the helper runs.
        db.getClass();
        return AppHelpersKt.hasTransactionsBetween(db, id, from, to, continuation);
    }
}
