/*
 * Coroutine body that stores each emitted Report on a ReportFragment and redraws its views. When
 * the fragment holds no report yet and the new report's filtersHash is blank, it first navigates
 * to the filters bottom sheet. That action carries the report id, the two ends of a date range and
 * the allLabels flag. The range is computed from the report's range option and the fragment's
 * initial position.
 */
package app.pelledor.coroutines;

import androidx.navigation.NavController;

import app.pelledor.ui.fragments.ReportFragment;
import app.pelledor.utils.AppUtils;
import app.model.Report;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import pro.pelledor.R;
import extensions.NavigationHelper;
import helpers.UiExtensions;
import strings.StringUtils;

public final class ReportDataCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ReportFragment fragment;

    public ReportDataCollector(ReportFragment reportFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = reportFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        ReportDataCollector reportDataCollector = new ReportDataCollector(this.fragment, continuation);
        reportDataCollector.value = obj;
        return reportDataCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast to Report means only reports, or null, may be emitted; invoke returns Unit
        // whatever invokeSuspend yields.
        ReportDataCollector reportDataCollector = (ReportDataCollector) create((Report) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reportDataCollector.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Report report = (Report) this.value;
        ReportFragment reportFragment = this.fragment;
        // reportData is tested before it is assigned below, so the prompt fires only when no
        // report is held yet. A later non-null report only refreshes the views, while a null one
        // clears the field and lets a following report prompt again.
        if (reportFragment.reportData == null && report != null && StringUtils.isBlank(report.filtersHash)) {
            int initialPosition = reportFragment.getInitialPosition();
            // The Pair carries the range start first and the end second, both read as longs below.
            Pair pair = AppUtils.computeDateRange(report.toRangeOption(), initialPosition);
            NavController navController = NavigationHelper.findNavController(reportFragment);
            int reportId = report.reportId;
            long longValue = ((Number) pair.getFirst()).longValue();
            long longValue2 = ((Number) pair.getSecond()).longValue();
            boolean allLabels = report.allLabels;
            UiExtensions.navigateSafe(navController, R.id.reportFragment, new ActionReportFragmentToFiltersBottomSheet(reportId, longValue, longValue2, allLabels));
        }
        // Assigned after the check, so the test above always sees the previously held report.
        reportFragment.reportData = report;
        ReportFragment.updateViews(reportFragment);
        return Unit.INSTANCE;
    }
}
