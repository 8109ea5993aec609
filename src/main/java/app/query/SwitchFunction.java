/*
 * Wraps one of two AppHelpersKt suspend helpers that take a DAO and an int. Kind 0 treats target
 * as an AssetCurrencyDao for loadCurrencyDefinition; every other kind treats it as a
 * TransactionReportDao for runSequentialSteps.
 */
package app.query;

import app.util.AppHelpersKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction implements Function1 {
    public final int kind;
    public final Object target;
    public final int arg;

    /**
     * Arguments come as arg, kind, target, not in field order, so a call site that swaps the two
     * ints quietly picks the other helper.
     */
    public SwitchFunction(final int arg, final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final int arg = this.arg;
        final Object target = this.target;
        switch (kind) {
            default: {
                final TransactionReportDao db = (TransactionReportDao)target;
                final Continuation continuation = (Continuation)o;
                db.getClass();
                return AppHelpersKt.runSequentialSteps(db, arg, continuation);
            }
            case 0: {
                final AssetCurrencyDao holder = (AssetCurrencyDao)target;
                final Continuation continuation2 = (Continuation)o;
                holder.getClass();
                return AppHelpersKt.loadCurrencyDefinition(holder, arg, continuation2);
            }
        }
    }
}
