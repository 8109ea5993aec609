/*
 * Turns one of three AppHelpersKt suspend helpers into a Function1 over a Continuation, each
 * taking the same DAO, reference Transaction and id. Kind 0 calls processEvents, kind 1 calls
 * resumeLabels, and every other kind calls countMatches.
 */
package app.query;

import app.model.Transaction;
import app.util.AppHelpersKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class RefFunction implements Function1 {
    /**
     * Only 0 and 1 have their own branch. Because default catches every other value, a new helper
     * needs its own case before default.
     */
    public final int kind;
    public final TransactionReportDao db;
    public final Transaction ref;
    public final int id;

    public RefFunction(final TransactionReportDao db, final Transaction ref, final int id, final int kind) {
        this.kind = kind;
        this.db = db;
        this.ref = ref;
        this.id = id;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final int id = this.id;
        final Transaction ref = this.ref;
        final TransactionReportDao db = this.db;
        switch (kind) {
            default: {
                final Continuation continuation = (Continuation)o;
                db.getClass();
                return AppHelpersKt.countMatches(db, ref, id, continuation);
            }
            case 1: {
                final Continuation continuation = (Continuation)o;
                db.getClass();
                return AppHelpersKt.resumeLabels(db, ref, id, continuation);
            }
            case 0: {
                final Continuation continuation2 = (Continuation)o;
                db.getClass();
                return AppHelpersKt.processEvents(db, ref, id, continuation2);
            }
        }
    }
}
