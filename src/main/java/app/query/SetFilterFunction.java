/*
 * Captures a TransactionReportDao and ten filter values: an id, a from/to range, three
 * flag-and-set pairs and a last flag. When invoked with a Continuation, it passes them unchanged
 * to AppHelpersKt.collectSuspending.
 */
package app.query;

import app.util.AppHelpersKt;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SetFilterFunction implements Function1 {
    public final TransactionReportDao db;
    public final int id;
    public final long from;
    public final long to;
    public final boolean flagA;
    /**
     * Each set travels with the flag stored just before it. The helper receives them as flagA,
     * setA, flagB, setB, flagC, setC, so keeping this order in the call is what pairs them.
     */
    public final Set setA;
    public final boolean flagB;
    public final Set setB;
    public final boolean flagC;
    public final Set setC;
    public final boolean flagD;

    public SetFilterFunction(final TransactionReportDao db, final int id, final long from, final long to, final boolean flagA, final Set setA, final boolean flagB, final Set setB, final boolean flagC, final Set setC, final boolean flagD) {
        this.db = db;
        this.id = id;
        this.from = from;
        this.to = to;
        this.flagA = flagA;
        this.setA = setA;
        this.flagB = flagB;
        this.setB = setB;
        this.flagC = flagC;
        this.setC = setC;
        this.flagD = flagD;
    }

    @Override
    public final Object invoke(final Object o) {
        final int id = this.id;
        final long from = this.from;
        final long to = this.to;
        final boolean flagA = this.flagA;
        final Set setA = this.setA;
        final boolean flagB = this.flagB;
        final Set setB = this.setB;
        final boolean flagC = this.flagC;
        final Set setC = this.setC;
        final boolean flagD = this.flagD;
        final Continuation continuation = (Continuation)o;
        final TransactionReportDao db = this.db;
        // A null db throws NullPointerException here rather than inside the helper.
        db.getClass();
        return AppHelpersKt.collectSuspending(db, id, from, to, flagA, setA, flagB, setB, flagC, setC, flagD, continuation);
    }
}
