package app.ui.sheets;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.bindings.AccountFragmentBinding;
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

import k1.j3_2;

/**
 * One click listener for unrelated screens. target is cast by kind without a check, so a
 * mismatched pair throws ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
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
                final j3_2 fileAdapter = (BackupListAdapter) target;
                int ignored = BackupsBottomSheet.NO_FLAGS;
                dc.d0_2.k(fileAdapter, "$fileAdapter");
                fileAdapter.x();
                break;
            }
            case 1: {
                // Kinds 1-3 only dismiss their own dialog.
                final e.h0_2 dialog = (EditableConfirmationDialog) target;
                int ignored = EditableConfirmationDialog.DEFAULT_FLAGS;
                dc.d0_2.k(dialog, "this$0");
                dialog.dismiss();
                break;
            }
            case 2: {
                final e.h0_2 dialog = (RenameReportDialog) target;
                int ignored = RenameReportDialog.DEFAULT_THEME;
                dc.d0_2.k(dialog, "this$0");
                dialog.dismiss();
                break;
            }
            case 3: {
                final e.h0_2 dialog = (SetBudgetDialog) target;
                int ignored = SetBudgetDialog.DEFAULT_THEME;
                dc.d0_2.k(dialog, "this$0");
                dialog.dismiss();
                break;
            }
            case 4: {
                final AccountFragmentBinding binding = (AccountFragmentBinding) target;
                int ignored = AccountFragment.ZERO_CODE;
                dc.d0_2.k(binding, "$this_apply");
                // Forwards the click so the action view's own listener runs.
                binding.actionView.performClick();
                break;
            }
            case 5: {
                final j3_2 reportAdapter = (ReportAdapter) target;
                int ignored = ReportsFragment.DEFAULT_INDEX;
                dc.d0_2.k(reportAdapter, "$reportAdapter");
                reportAdapter.x();
                break;
            }
            case 6: {
                final ReportsFragment fragment = (ReportsFragment) target;
                int ignored = ReportsFragment.DEFAULT_INDEX;
                dc.d0_2.k(fragment, "this$0");
                dc.g_2.Z(j8.n0_2.T(fragment.u()), null, 0, new ReportsCreateCoroutine(
                        fragment, null), 3);
                break;
            }
            case 7: {
                final RangeOptionsPopup popup = (RangeOptionsPopup) target;
                int ignored = RangeOptionsPopup.DEFAULT_SELECTION;
                dc.d0_2.k(popup, "this$0");
                // Selection 1 is reported while the popup is still showing, and it is dismissed
                // only afterwards.
                Integer selection = 1;
                popup.onSelect.invoke(selection);
                popup.dismiss();
                break;
            }
            case 8: {
                final e8.c_2 clearDelegate = (e8.c_2) target;
                final EditText editText = clearDelegate.i;
                // With no EditText nothing happens, and q() is not called either.
                if (editText != null) {
                    final Editable text = editText.getText();
                    if (text != null)
                        text.clear();
                    clearDelegate.q();
                }
                break;
            }
            case 9:
                ((e8.j_2) target).u();
                break;
            // This is reached for kind 10 and above and toggles the TextView between masked and
            // plain text.
            default: {
                final e8.t_2 toggleDelegate = (e8.t_2) target;
                final TextView textView = toggleDelegate.f;
                if (textView != null) {
                    // The caret is captured before the transformation method changes, because
                    // swapping it may move the caret. It is restored only when it is not negative.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = toggleDelegate.f;
                    boolean hidden;
                    if ((textView2 != null) && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        hidden = true;
                    } else {
                        hidden = false;
                    }
                    if (hidden) {
                        toggleDelegate.f.setTransformationMethod(null);
                    } else {
                        toggleDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        toggleDelegate.f.setSelection(selectionEnd);
                    }
                    toggleDelegate.q();
                }
                break;
            }
        }
    }
}
