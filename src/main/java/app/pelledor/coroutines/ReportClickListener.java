/*
 * Handles clicks on the report screen, with an action code fixed at construction choosing the
 * behaviour. Code 0 goes back, 1 opens a rename dialog, 2 opens an options popup, and 3 and 4 call
 * moveRange with 1 and -1. Any other value opens the filters sheet for the current range. Dialog
 * and popup results go to ReportDialogHandler instances built with codes 1 and 2. Actions that
 * need the loaded report do nothing while reportData is null.
 */
package app.pelledor.coroutines;

import android.content.Context;
import android.view.View;

import androidx.navigation.NavController;

import app.bindings.CoordinatorProfileBinding;
import app.dialog2.RenameReportDialog;
import androidx.navigation.fragment.NavHostFragment;
import app.pelledor.utils.UiHelpers;
import app.pelledor.ui.fragments.ReportFragment;
import app.pelledor.utils.AppUtils;
import app.model.Report;
import app.popup.ReportPopup;
import app.util3.AppHelpers;

import kotlin.Pair;

import pro.pelledor.R;
import app.pelledor.ext.Extensions;
import app.pelledor.navigation.NavigationHelper;

public final class ReportClickListener implements View.OnClickListener {
    /**
     * Action code: 0 back, 1 rename, 2 popup, 3 and 4 range steps, and anything else filters.
     */
    public final int action;
    public final ReportFragment fragment;

    public ReportClickListener(ReportFragment reportFragment, int i) {
        this.action = i;
        this.fragment = reportFragment;
    }

    @Override
    public final void onClick(View view) {
        ReportFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                int position = ReportFragment.defaultPosition;
                Extensions.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 1: {
                int position = ReportFragment.defaultPosition;
                Extensions.checkNotNullParameter(fragment, "this$0");
                Report reportData = fragment.reportData;
                // Until report data has loaded, the tap is ignored. Once it has, the dialog
                // receives the current report name.
                if (reportData != null) {
                    Context context = fragment.requireContext();
                    ReportDialogHandler handler = new ReportDialogHandler(fragment, 1);
                    String name = reportData.name;
                    new RenameReportDialog(context, name, handler).show();
                }
                return;
            }
            case 2: {
                int position = ReportFragment.defaultPosition;
                Extensions.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                ReportDialogHandler handler = new ReportDialogHandler(fragment, 2);
                ReportPopup popup = new ReportPopup(context, true, handler);
                CoordinatorProfileBinding binding = fragment.binding;
                if (binding == null) {
                    Extensions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // showAsDropDown places the popup's left edge at the icon's left edge plus
                // xOffset, so subtracting the popup width and adding 40dp puts its right edge 40dp
                // right of the icon's left edge. For example, if dpToPx gives 80 and popupWidth is
                // 600, xOffset is -520.
                int offset = -popup.popupWidth;
                int xOffset = AppHelpers.dpToPx(fragment.requireContext(), 40) + offset;
                popup.showAsDropDown(binding.firstIcon, xOffset, 0);
                return;
            }
            case 3: {
                int position = ReportFragment.defaultPosition;
                Extensions.checkNotNullParameter(fragment, "this$0");
                fragment.moveRange(1);
                return;
            }
            case 4: {
                int position = ReportFragment.defaultPosition;
                Extensions.checkNotNullParameter(fragment, "this$0");
                fragment.moveRange(-1);
                return;
            }
            default: {
                int position = ReportFragment.defaultPosition;
                Extensions.checkNotNullParameter(fragment, "this$0");
                Report reportData = fragment.reportData;
                if (reportData != null) {
                    // The range comes from the report's range option and the fragment's current
                    // position.
                    int initialPosition = fragment.getInitialPosition();
                    Pair range = AppUtils.computeDateRange(reportData.toRangeOption(), initialPosition);
                    NavController navController = NavigationHelper.findNavController(fragment);
                    int reportId = reportData.reportId;
                    // The Pair holds boxed numbers, so its start and end are unboxed to longs for
                    // the navigation arguments.
                    long start = ((Number) range.getFirst()).longValue();
                    long end = ((Number) range.getSecond()).longValue();
                    boolean allLabels = reportData.allLabels;
                    // The filters sheet receives the report id, the computed start and end, and
                    // the allLabels flag.
                    UiHelpers.navigate(navController, R.id.reportFragment, new ActionReportFragmentToFiltersBottomSheet(reportId, start, end, allLabels));
                }
                return;
            }
        }
    }
}
