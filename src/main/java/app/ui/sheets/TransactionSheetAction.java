/*
 * A zero-argument callback for the transaction sheet, with behaviour chosen by kind. invoke sends
 * kinds 4, 5 and 7 to runAction, which returns Unit. All other kinds go to resolveValue, which
 * returns an Integer: a theme colour for kinds 0 to 3, the time_format preference for 6, and the
 * week start for any other kind.
 */
package app.ui.sheets;

import app.pelledor.ui.bottomsheets.TransactionBottomSheet;
import app.pelledor.viewmodels.MainViewModel;
import tasks.SaveCounterAction;
import app.model.Transaction;
import app.util3.AppHelpers;

import pro.pelledor.R;

public final class TransactionSheetAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final TransactionBottomSheet sheet;

    public TransactionSheetAction(TransactionBottomSheet sheet, int kind) {
        super(0);
        this.kind = kind;
        this.sheet = sheet;
    }

    /**
     * invoke calls this only for kinds 4, 5 and 7; kind 7 falls to the default branch.
     */
    public final void runAction() {
        switch (kind) {
            case 4: {
                int ignored = TransactionBottomSheet.DEFAULT_ZERO;
                Transaction transaction = sheet.transaction;
                // Kind 4 acts only when the sheet is not for a new transaction and a transaction
                // is loaded. Otherwise nothing happens and the sheet stays open.
                if (!sheet.getArgs().isNew && transaction != null) {
                    MainViewModel viewModel = sheet.getViewModel();
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveCounterAction(transaction, viewModel, null));
                    // popBackStack runs right after the launch without waiting for it. The job
                    // lives in the view model's scope, so closing the sheet does not cancel it.
                    androidx.navigation.fragment.FragmentKt.findNavController(sheet).popBackStack();
                }
                return;
            }
            case 5: {
                int ignored = TransactionBottomSheet.DEFAULT_ZERO;
                sheet.saveTransaction(true);
                return;
            }
            default: {
                int ignored = TransactionBottomSheet.DEFAULT_ZERO;
                // Writes show_label_guide = false. apply() saves in the background without
                // blocking the caller.
                sheet.getViewModel().prefsRepository.editor.putBoolean("show_label_guide", false).apply();
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                return resolveValue();
            case 1:
                return resolveValue();
            case 2:
                return resolveValue();
            case 3:
                return resolveValue();
            case 4:
                runAction();
                return unit;
            case 5:
                runAction();
                return unit;
            case 6:
                return resolveValue();
            case 7:
                runAction();
                return unit;
            default:
                return resolveValue();
        }
    }

    public final Integer resolveValue() {
        switch (kind) {
            case 0:
                // Each colour is resolved when invoke runs, so it reflects the theme in effect at
                // that time.
                return AppHelpers.resolveThemeColor(sheet.V(), R.attr.colorOnSecondaryContainer);
            case 1:
                return AppHelpers.resolveThemeColor(sheet.V(), R.attr.colorError);
            case 2:
                return AppHelpers.resolveThemeColor(sheet.V(), R.attr.colorExpense);
            case 3:
                return AppHelpers.resolveThemeColor(sheet.V(), R.attr.colorIncome);
            case 6: {
                int ignored = TransactionBottomSheet.DEFAULT_ZERO;
                // The value comes straight from the preferences repository, with no fallback added
                // here.
                Integer timeFormat = sheet.getViewModel().prefsRepository.getInt(1, "time_format");
                return timeFormat;
            }
            default: {
                int ignored = TransactionBottomSheet.DEFAULT_ZERO;
                Integer weekStart = sheet.getViewModel().getWeekStart();
                return weekStart;
            }
        }
    }
}
