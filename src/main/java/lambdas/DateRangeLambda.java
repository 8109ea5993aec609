package lambdas;

import java.time.LocalDate;
import java.time.ZoneId;

import app.model.RangeOption;
import app.pelledor.ui.fragments.ReportFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * R8's merged date-picker lambda, as NavCallbackLambda's default case builds it: id 5 takes the
 * report's end date after the start, and applies the custom range from the start of the first day
 * to the end of the last. An end before the start changes nothing.
 */
public final class DateRangeLambda extends Lambda implements Function1 {
    public final LocalDate start;
    public final RangeOption rangeOption;
    public final ReportFragment fragment;
    public final int id;

    public DateRangeLambda(LocalDate start, RangeOption rangeOption, ReportFragment fragment, int id) {
        super(1);
        this.start = start;
        this.rangeOption = rangeOption;
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        LocalDate end = (LocalDate) value;
        if (end.compareTo(start) >= 0) {
            rangeOption.autoRange = 0;
            rangeOption.autoRangeOffset = 0;
            rangeOption.rangeStart = start.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            rangeOption.rangeEnd = end.atTime(23, 59, 59, 999999999).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            fragment.applyRangeOption(rangeOption);
        }
        return Unit.INSTANCE;
    }
}
