/*
 * Captures a TransactionReportDao, an id, a RangeOption, a flag and a count. When invoked with a
 * Continuation, it forwards them all, in that order, to AppHelpersKt.fetchRanges and returns that
 * helper's result unchanged.
 */
package app.query;

import app.model.RangeOption;
import app.util.AppHelpersKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class FilterFunction implements Function1 {
    public final TransactionReportDao db;
    public final int id;
    public final RangeOption filter;
    public final boolean flag;
    public final int count;

    public FilterFunction(final TransactionReportDao db, final int id, final RangeOption filter, final boolean flag, final int count) {
        this.db = db;
        this.id = id;
        this.filter = filter;
        this.flag = flag;
        this.count = count;
    }

    @Override
    public final Object invoke(final Object o) {
        final int id = this.id;
        final RangeOption filter = this.filter;
        final boolean flag = this.flag;
        final int count = this.count;
        final Continuation continuation = (Continuation)o;
        final TransactionReportDao db = this.db;
        // Dereferences db, so a null DAO fails here with NullPointerException before the helper
        // runs.
        db.getClass();
        return AppHelpersKt.fetchRanges(db, id, filter, flag, count, continuation);
    }
}
