/*
 * Handles a click with one of eight actions, chosen by the kind code given at construction, and
 * casts the stored target to the type that kind needs. Kinds 0 and 5 retry a paging adapter, and
 * kinds 1 to 3 dismiss a dialog. Kind 4 passes the click on to the Wi‑Fi‑only switch, and kind 6
 * starts a report-creation coroutine from the fragment. Kind 7 reports selection 1 to a popup and
 * closes it. A kind outside 0 to 7 does nothing.
 */
package app.ui.sheets;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.paging.PagingDataAdapter;

import databinding.FragmentAccountBinding;
import app.dialog2.EditableConfirmationDialog;
import app.dialog2.RenameReportDialog;
import app.dialog2.SetBudgetDialog;
import app.pelledor.adapter.BackupListAdapter;
import app.pelledor.adapter.ReportAdapter;
import app.pelledor.coroutines.ReportsCreateCoroutine;
import app.pelledor.ui.bottomsheets.BackupsBottomSheet;
import app.pelledor.ui.fragments.AccountFragment;
import app.pelledor.ui.fragments.ReportsFragment;
import app.popup.RangeOptionsPopup;

/**
 * One class serves several buttons, so each caller passes a kind. The kind and the target type
 * must match, because a mismatch throws ClassCastException in onClick.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Held as Object because its type depends on kind. Each case in onClick shows the type it
     * casts to.
     */
    public final Object target;

    public ActionClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                final PagingDataAdapter fileAdapter = (BackupListAdapter) target;
                int ignored = BackupsBottomSheet.NO_FLAGS;
                dc.d0_2.k(fileAdapter, "$fileAdapter");
                // On a Paging adapter, retry() tries again any load that failed, so the list can
                // leave an error state without being rebuilt.
                fileAdapter.retry();
                break;
            }
            case 1: {
                final AppCompatDialog dialog = (EditableConfirmationDialog) target;
                int ignored = EditableConfirmationDialog.DEFAULT_FLAGS;
                dc.d0_2.k(dialog, "this$0");
                dialog.dismiss();
                break;
            }
            case 2: {
                final AppCompatDialog dialog = (RenameReportDialog) target;
                int ignored = RenameReportDialog.DEFAULT_THEME;
                dc.d0_2.k(dialog, "this$0");
                dialog.dismiss();
                break;
            }
            case 3: {
                final AppCompatDialog dialog = (SetBudgetDialog) target;
                int ignored = SetBudgetDialog.DEFAULT_THEME;
                dc.d0_2.k(dialog, "this$0");
                dialog.dismiss();
                break;
            }
            case 4: {
                final FragmentAccountBinding binding = (FragmentAccountBinding) target;
                int ignored = AccountFragment.ZERO_CODE;
                dc.d0_2.k(binding, "$this_apply");
                // performClick acts as a real tap on the switch: it toggles the checked state and
                // fires the switch's own listeners.
                binding.switchWifiOnly.performClick();
                break;
            }
            case 5: {
                final PagingDataAdapter reportAdapter = (ReportAdapter) target;
                int ignored = ReportsFragment.DEFAULT_INDEX;
                dc.d0_2.k(reportAdapter, "$reportAdapter");
                reportAdapter.retry();
                break;
            }
            case 6: {
                final ReportsFragment fragment = (ReportsFragment) target;
                int ignored = ReportsFragment.DEFAULT_INDEX;
                dc.d0_2.k(fragment, "this$0");
                // Starts ReportsCreateCoroutine with the fragment as its argument. The work runs
                // asynchronously, so onClick returns before any report is created.
                dc.g_2.Z(j8.n0_2.T(fragment.u()), null, 0, new ReportsCreateCoroutine(
                        fragment, null), 3);
                break;
            }
            case 7: {
                final RangeOptionsPopup popup = (RangeOptionsPopup) target;
                int ignored = RangeOptionsPopup.DEFAULT_SELECTION;
                dc.d0_2.k(popup, "this$0");
                // The callback gets selection 1 before dismiss runs, so the listener sees the
                // choice while the popup is still open.
                Integer selection = 1;
                popup.onSelect.invoke(selection);
                popup.dismiss();
                break;
            }
        }
    }
}
