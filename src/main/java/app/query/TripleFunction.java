/*
 * Wraps one of three AppHelpersKt suspend helpers as a Function1 over a Continuation, each taking
 * a DAO in target and one entity in arg. Kind 0 inserts an Asset through insertAssetAtEnd, and
 * kind 1 passes an Asset to resolveState. Any other kind inserts a Report through insertReport on
 * a TransactionReportDao.
 */
package app.query;

import app.model.Asset;
import app.model.Report;
import app.util.AppHelpersKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class TripleFunction implements Function1 {
    public final int kind;
    /**
     * Must be an AssetCurrencyDao for kinds 0 and 1 and a TransactionReportDao otherwise, with arg
     * of the matching type, or the casts in invoke throw ClassCastException.
     */
    public final Object target;
    public final Object arg;

    public TripleFunction(final int kind, final Object target, final Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final Object arg = this.arg;
        final Object target = this.target;
        switch (kind) {
            default: {
                final TransactionReportDao db = (TransactionReportDao)target;
                final Report report = (Report)arg;
                final Continuation continuation = (Continuation)o;
                db.getClass();
                return AppHelpersKt.insertReport(db, report, continuation);
            }
            case 1: {
                final AssetCurrencyDao holder = (AssetCurrencyDao)target;
                final Asset asset = (Asset)arg;
                final Continuation continuation2 = (Continuation)o;
                holder.getClass();
                return AppHelpersKt.resolveState(holder, asset, continuation2);
            }
            case 0: {
                final AssetCurrencyDao holder2 = (AssetCurrencyDao)target;
                final Asset asset2 = (Asset)arg;
                final Continuation continuation3 = (Continuation)o;
                holder2.getClass();
                return AppHelpersKt.insertAssetAtEnd(holder2, asset2, continuation3);
            }
        }
    }
}
