/*
 * No-argument callback for a report screen, picked by the selector given at construction. Selector
 * 0 launches a ReportJob for the report id from the fragment's arguments in the main view model's
 * scope, then navigates up. Any other selector returns the view model's week start value.
 */
package app.pelledor.coroutines;

import app.pelledor.ui.fragments.ReportFragment;
import app.pelledor.viewmodels.MainViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import reports.ReportJob;
import extensions.NavigationHelper;

public final class ReportLambda extends Lambda implements Function0 {
    public final int type;
    public final ReportFragment fragment;

    public ReportLambda(ReportFragment reportFragment, int i) {
        super(0);
        this.type = i;
        this.fragment = reportFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int type = this.type;
        ReportFragment reportFragment = this.fragment;
        switch (type) {
            case 0:
                int defaultPosition = ReportFragment.defaultPosition;
                MainViewModel mainViewModel = reportFragment.getMainViewModel();
                // The id comes from the navigation arguments, not from any loaded report, so this
                // works even before report data arrives.
                int reportId = reportFragment.getArgs().reportId;
                // The job runs in viewModelScope, so it is tied to the view model's lifetime
                // rather than to this fragment, which navigateUp leaves straight afterwards.
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ReportJob(reportId, mainViewModel, null));
                NavigationHelper.findNavController(reportFragment).navigateUp();
                return Unit.INSTANCE;
            default:
                int defaultPosition2 = ReportFragment.defaultPosition;
                return reportFragment.getMainViewModel().getWeekStart();
        }
    }
}
