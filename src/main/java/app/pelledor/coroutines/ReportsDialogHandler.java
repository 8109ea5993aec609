/*
 * Handles dialog results for one report in the reports list, with the behaviour picked by an
 * integer code. Code 0 takes the option picked from the report's menu. Option 1 opens a rename
 * dialog that calls back into this class with code 1. Option 2 opens a delete confirmation whose
 * confirm action is ActionLambda code 8. Any other code takes the entered name and starts a
 * PagedQueryLoader for this report on the view model's scope.
 */
package app.pelledor.coroutines;

import android.content.Context;
import android.text.SpannedString;

import app.dialog2.ConfirmationDialog;
import app.dialog2.RenameReportDialog;
import app.pelledor.ui.fragments.ReportsFragment;
import app.pelledor.viewmodels.MainViewModel;
import tasks.PagedQueryLoader;
import app.model.Report;

import kotlin.Unit;
import app.pelledor.core.ActionLambda;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import pro.pelledor.R;

public final class ReportsDialogHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int action;
    public final ReportsFragment fragment;
    public final Report report;

    public ReportsDialogHandler(ReportsFragment reportsFragment, Report report, int i) {
        super(1);
        this.action = i;
        this.fragment = reportsFragment;
        this.report = report;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.action;
        ReportsFragment fragment = this.fragment;
        Report report = this.report;
        switch (i) {
            case 0:
                // 1 renames the report, 2 deletes it
                int intValue = ((Number) obj).intValue();
                if (intValue == 1) {
                    fragment.getClass();
                    Context context = fragment.V();
                    String name = report.name;
                    // The rename callback shares this fragment and report, so the entered name
                    // reaches the default branch for the same report.
                    ReportsDialogHandler callback = new ReportsDialogHandler(fragment, report, 1);
                    new RenameReportDialog(context, name, callback).show();
                } else if (intValue == 2) {
                    fragment.getClass();
                    Context context2 = fragment.V();
                    String s = fragment.s(R.string.delete_report);
                    dc.d0_2.j(s, "getString(R.string.delete_report)");
                    String s2 = fragment.s(R.string.are_you_sure);
                    dc.d0_2.j(s2, "getString(R.string.are_you_sure)");
                    SpannedString title = SpannedString.valueOf(s2);
                    String s3 = fragment.s(R.string.delete);
                    dc.d0_2.j(s3, "getString(R.string.delete)");
                    ActionLambda deleteAction = new ActionLambda(8, fragment, report);
                    new ConfirmationDialog(context2, s, title, s3, null, false, null, deleteAction, 112).show();
                } else {
                    // Any other option throws IllegalArgumentException, so a menu feeding this
                    // handler must offer only options 1 and 2.
                    throw new IllegalArgumentException();
                }
                return unit;
            default:
                String s4 = (String) obj;
                dc.d0_2.k(s4, "it");
                MainViewModel mainViewModel = ReportsFragment.getViewModel(fragment);
                // The id is read into a local so the launched lambda captures the int, not the
                // report object.
                int i4 = report.reportId;
                // The loader runs on viewModelScope with the new name, so it survives the dialog
                // closing and is cancelled only when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PagedQueryLoader(mainViewModel, i4, s4).invoke(continuation));
                return unit;
        }
    }
}
