/*
 * No-argument callback that yields an Integer for a ReportTimelineFragment. Selector 0 reads the
 * report_id argument. Any other selector reads the time_format preference through the main view
 * model's prefsRepository.
 */
package app.pelledor.coroutines;

import app.pelledor.viewmodels.MainViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsValueLambda extends Lambda implements Function0 {
    public final int type;
    public final ReportTimelineFragment owner;

    public SettingsValueLambda(ReportTimelineFragment reportTimelineFragment, int i) {
        super(0);
        this.type = i;
        this.owner = reportTimelineFragment;
    }

    public final Integer compute() {
        int type = this.type;
        ReportTimelineFragment reportTimelineFragment = this.owner;
        switch (type) {
            case 0:
                // requireArguments throws IllegalStateException when the fragment has no
                // arguments; a bundle without report_id yields 0.
                return Integer.valueOf(reportTimelineFragment.requireArguments().getInt("report_id"));
            default:
                return ((MainViewModel) reportTimelineFragment.viewModel.getValue()).prefsRepository.getInt(1, "time_format");
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches call compute, which switches on the same selector itself.
        switch (this.type) {
            case 0:
                return compute();
            default:
                return compute();
        }
    }
}
