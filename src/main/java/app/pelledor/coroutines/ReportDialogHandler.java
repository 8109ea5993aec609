/*
 * Handles results from the report screen's dialogs, with the behaviour picked by an integer code.
 * Codes 0 and any value other than 1 pass an integer choice to handleDialogResult. There, code 0
 * changes the report's date range, and any other code asks to confirm a delete when the choice is
 * 2. Code 1 takes a new report name and starts a PagedQueryLoader for the report on the main view
 * model's scope.
 */
package app.pelledor.coroutines;

import android.content.Context;
import android.text.SpannedString;

import app.dialog2.ConfirmationDialog;
import app.dialog2.DatePickerDialog;
import app.pelledor.ui.fragments.ReportFragment;
import app.pelledor.viewmodels.MainViewModel;
import tasks.PagedQueryLoader;
import app.model.RangeOption;
import app.model.Report;

import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import pro.pelledor.R;

public final class ReportDialogHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int action;
    public final ReportFragment fragment;

    public ReportDialogHandler(ReportFragment reportFragment, int i) {
        super(1);
        this.action = i;
        this.fragment = reportFragment;
    }

    public final void handleDialogResult(int input) {
        int i = this.action;
        ReportFragment fragment = this.fragment;
        switch (i) {
            case 0:
                Report report = fragment.reportData;
                if (report != null) {
                    RangeOption rangeOption = report.toRangeOption();
                    // Proceeds when the choice differs from the current autoRange, or is 0. For
                    // example, with autoRange 3, choosing 3 does nothing, while choosing 0 opens
                    // the date picker even if the range is already custom.
                    if (input != rangeOption.autoRange || input == 0) {
                        // 0 is the custom range, which asks for a start date first
                        if (input == 0) {
                            Context context = fragment.V();
                            int initialPosition = fragment.getInitialPosition();
                            String s = fragment.s(R.string.start_date);
                            // Nothing is applied for a custom range here; the fragment and the
                            // range option go to the picker's callback instead.
                            h1.v_2 callback = new h1.v_2(9, fragment, rangeOption);
                            new DatePickerDialog(context, initialPosition, s, callback, 24).show();
                            return;
                        }
                        // A preset range resets the offset and clears the explicit bounds.
                        // Choosing 2, for example, gives autoRange 2, offset 0 and both bounds -1
                        // before applyRangeOption.
                        rangeOption.autoRange = input;
                        rangeOption.autoRangeOffset = 0;
                        rangeOption.rangeStart = -1L;
                        rangeOption.rangeEnd = -1L;
                        fragment.applyRangeOption(rangeOption);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Only choice 2 leads anywhere, to a delete confirmation whose confirm action is
                // ReportLambda code 0; other choices are ignored.
                if (input == 2) {
                    int i2 = ReportFragment.defaultPosition;
                    fragment.getClass();
                    Context context2 = fragment.V();
                    String s2 = fragment.s(R.string.delete_report);
                    dc.d0_2.j(s2, "getString(R.string.delete_report)");
                    String s3 = fragment.s(R.string.are_you_sure);
                    dc.d0_2.j(s3, "getString(R.string.are_you_sure)");
                    SpannedString title = SpannedString.valueOf(s3);
                    String s4 = fragment.s(R.string.delete);
                    dc.d0_2.j(s4, "getString(R.string.delete)");
                    ReportLambda callback2 = new ReportLambda(fragment, 0);
                    new ConfirmationDialog(context2, s2, title, s4, null, false, null, callback2, 112).show();
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                handleDialogResult(((Number) obj).intValue());
                return unit;
            case 1:
                String s = (String) obj;
                dc.d0_2.k(s, "it");
                int i = ReportFragment.defaultPosition;
                ReportFragment fragment = this.fragment;
                MainViewModel mainViewModel = fragment.getMainViewModel();
                // The id is read into a local so the launched lambda captures the int rather than
                // going back to the fragment's arguments.
                int i2 = fragment.getArgs().reportId;
                // Running on viewModelScope ties the loader to the view model's life rather than
                // the fragment's, so it is cancelled only when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PagedQueryLoader(mainViewModel, i2, s).invoke(continuation));
                return unit;
            default:
                handleDialogResult(((Number) obj).intValue());
                return unit;
        }
    }
}
