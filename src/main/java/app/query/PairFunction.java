/*
 * Wraps a position computation as a Function1 that takes only a Continuation, and the kind decides
 * how the three stored objects are read. Kind 0 expects an AssetCurrencyDao and two Assets and
 * calls computeAssetPosition. Any other kind expects a TransactionReportDao and two Reports and
 * calls computeReportPosition. The flag is passed through in both cases.
 */
package app.query;

import app.model.Asset;
import app.model.Report;
import app.util.AppHelpersKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class PairFunction implements Function1 {
    /**
     * Holds the DAO for either branch. It is stored as Object, so a value of the wrong type for
     * the kind fails at the cast in invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final int kind;

    public PairFunction(final Object first, final Object second, final Object third, final boolean flag, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final boolean flag = this.flag;
        final Object third = this.third;
        final Object second = this.second;
        final Object first = this.first;
        switch (kind) {
            default: {
                final TransactionReportDao db = (TransactionReportDao)first;
                final Report report = (Report)second;
                final Report report2 = (Report)third;
                final Continuation continuation = (Continuation)o;
                db.getClass();
                return AppHelpersKt.computeReportPosition(db, report, report2, flag, continuation);
            }
            case 0: {
                final AssetCurrencyDao holder = (AssetCurrencyDao)first;
                final Asset asset = (Asset)second;
                final Asset asset2 = (Asset)third;
                final Continuation continuation2 = (Continuation)o;
                holder.getClass();
                return AppHelpersKt.computeAssetPosition(holder, asset, asset2, flag, continuation2);
            }
        }
    }
}
