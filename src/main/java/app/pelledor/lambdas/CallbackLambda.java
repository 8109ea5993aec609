package app.pelledor.lambdas;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannedString;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.pelledor.ui.bottomsheets.BackupsBottomSheet;
import app.pelledor.ui.fragments.CurrenciesFragment;
import app.pelledor.ui.fragments.LabelsFragment;

import com.google.android.material.textfield.TextInputLayout;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import dc.Intrinsics;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.model.Account2;
import app.model.Asset;
import app.model.BackupFile;
import app.model.BudgetItem2;
import app.model.Report;
import app.model.Transaction;

import app.bindings.RadioSettingsBinding;
import app.bindings.ScrollPairBinding;

import kotlin.jvm.functions.Function1;

import app.dialog2.AdjustDialog;
import app.dialog2.ConfirmationDialog;
import app.dialog2.CurrencyDialog;
import app.dialog2.DatePickerDialog;
import app.dialog2.SetBudgetDialog;

import app.pelledor.coroutines.ActionReportFragmentToTransactionBottomSheet;
import app.pelledor.coroutines.LabelsFragmentArgs;
import app.pelledor.coroutines.ReportBudgetsFragment;
import app.pelledor.coroutines.ReportTimelineFragment;

import pro.pelledor.R;

import app.popup.CurrenciesPopup;

import app.pelledor.core.ActionLambda;

import navigation.NavigationHelper;

import kotlin.Unit;

/**
 * One function object whose behaviour is chosen by $id. $target is the captured receiver, and its
 * runtime type depends on $id, so each id must be built with the matching target type or the cast
 * in that branch throws ClassCastException.
 */
public final class CallbackLambda extends md.Lambda implements Function1 {
    public final int $id;
    public final Object $target;

    public CallbackLambda(Object obj, int i) {
        super(1);
        this.$id = i;
        this.$target = obj;
    }

    /**
     * Shared body for ids 13 and 14. Every other id that calls this, including 19 from invoke,
     * takes the CurrenciesPopup branch.
     */
    public final void handleCurrency(Account2 account) {
        switch (this.$id) {
            case 13: {
                Intrinsics.checkNotNullParameter(account, "it");
                CurrencyDialog currencyDialog = (CurrencyDialog) this.$target;
                currencyDialog.setSelectedCurrency(account);
                ScrollPairBinding scrollPairBinding = currencyDialog.binding;
                // Binding is unset outside the view's lifetime; reaching this branch always ends
                // in an exception.
                if (scrollPairBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                StringBuilder sb = new StringBuilder();
                Account2 selected = currencyDialog.getSelectedCurrency();
                // Only type 2 accounts show their code, so a name "Euro" with code "EUR" is shown
                // as "Euro (EUR)", while other types show the name alone.
                if (selected.type == 2) {
                    sb.append(selected.name);
                    sb.append(" (");
                    sb.append(currencyDialog.getSelectedCurrency().secondaryName);
                    sb.append(")");
                } else {
                    sb.append(selected.name);
                }
                scrollPairBinding.titleView.setText(sb);
                return;
            }
            case 14: {
                Intrinsics.checkNotNullParameter(account, "it");
                NavController navController = NavigationHelper.findNavController((CurrenciesFragment) this.$target);
                Intrinsics.checkNotNullParameter(navController, "<this>");
                NavDestination currentDestination = navController.getCurrentDestination();
                // Navigates only while still on the list screen, so a second tap after navigation
                // has started does not run the action from another destination.
                if (currentDestination != null && currentDestination.getId() == R.id.currenciesFragment) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("currencyId", account.currencyId);
                    bundle.putBoolean("isNew", false);
                    navController.navigate(R.id.action_currenciesFragment_to_currencyFragment, bundle);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(account, "it");
                CurrenciesPopup currenciesPopup = (CurrenciesPopup) this.$target;
                // The selection is handed to onSelect before the popup is dismissed.
                currenciesPopup.onSelect.invoke(account);
                currenciesPopup.dismiss();
                return;
            }
        }
    }

    /**
     * Ids 0, 5, 6, 9, 21, 23, 27 and 28 go to handleError, and 13, 14 and 19 go to handleCurrency.
     * Predicate ids return a Boolean, side-effect ids return Unit, and unlisted ids fall to the
     * default.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.$id) {
            case 10: {
                BackupFile backupFile = (BackupFile) obj;
                Intrinsics.checkNotNullParameter(backupFile, "it");
                Fragment fragment = (BackupsBottomSheet) this.$target;
                Context requireContext = fragment.requireContext();
                String string = fragment.getString(R.string.restore_backup);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.restore_backup)");
                Object[] formatArgs = new Object[1];
                // createdAt is epoch milliseconds shown in the device's zone. Day and month names
                // are always English, whatever the device locale.
                LocalDateTime time = LocalDateTime.ofInstant(Instant.ofEpochMilli(backupFile.createdTime), ZoneId.systemDefault());
                Intrinsics.checkNotNullExpressionValue(time, "ofInstant(Instant.ofEpoc\u2026, ZoneId.systemDefault())");
                // The year is only shown for backups from another year
                String backupDate = time.format(DateTimeFormatter.ofPattern(time.getYear() == LocalDate.now().getYear()
                        ? "E, MMM d, HH:mm" : "E, MMM d, yyyy, HH:mm", Locale.ENGLISH));
                Intrinsics.checkNotNullExpressionValue(backupDate, "format(\n        DateTime\u2026  ENGLISH\n        )\n    )");
                formatArgs[0] = backupDate;
                String string2 = fragment.getString(R.string.drive_restore_confirmation, formatArgs);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(\n             \u2026kupDate\n                )");
                SpannedString valueOf = SpannedString.valueOf(string2);
                String string3 = fragment.getString(R.string.restore);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.restore)");
                ActionLambda actionLambda = new ActionLambda(2, fragment, backupFile);
                new ConfirmationDialog(requireContext, string, valueOf, string3, null, false, null, actionLambda, 112).show();
                return unit;
            }
            case 11: {
                Asset asset = (Asset) obj;
                Intrinsics.checkNotNullParameter(asset, "it");
                AdjustDialog adjustDialog = (AdjustDialog) this.$target;
                // The asset is stored before the title and balance are refreshed, so
                // onBalanceChanged works with the newly picked asset.
                adjustDialog.setAsset(asset);
                RadioSettingsBinding radioSettingsBinding = adjustDialog.binding;
                if (radioSettingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                radioSettingsBinding.titleView.setText(asset.name);
                RadioSettingsBinding radioSettingsBinding2 = adjustDialog.binding;
                if (radioSettingsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Stays null when the layout has no EditText, and onBalanceChanged then receives
                // null.
                Editable editable = null;
                EditText editText = ((TextInputLayout) radioSettingsBinding2.fifthView).getEditText();
                if (editText != null) {
                    editable = editText.getText();
                }
                adjustDialog.onBalanceChanged(editable);
                return unit;
            }
            case 12: {
                LocalDate localDate = (LocalDate) obj;
                Intrinsics.checkNotNullParameter(localDate, "it");
                ((DatePickerDialog) this.$target).setDate(localDate, true);
                return unit;
            }
            case 13:
                handleCurrency((Account2) obj);
                return unit;
            case 14:
                handleCurrency((Account2) obj);
                return unit;
            case 15: {
                int labelId = ((Number) obj).intValue();
                LabelsFragment labelsFragment = (LabelsFragment) this.$target;
                NavController navController = NavigationHelper.findNavController(labelsFragment);
                LabelsFragmentArgs args = (LabelsFragmentArgs) labelsFragment.argsLazy.getValue();
                Intrinsics.checkNotNullParameter(navController, "<this>");
                NavDestination currentDestination = navController.getCurrentDestination();
                // Same double-tap guard as the currencies list. isPerson is carried over from this
                // fragment's own arguments.
                if (currentDestination != null && currentDestination.getId() == R.id.labelsFragment) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("labelId", labelId);
                    bundle.putBoolean("isPerson", args.isPeople);
                    bundle.putBoolean("isNew", false);
                    navController.navigate(R.id.action_labelsFragment_to_labelFragment, bundle);
                }
                return unit;
            }
            case 16: {
                BudgetItem2 budgetItem2 = (BudgetItem2) obj;
                Intrinsics.checkNotNullParameter(budgetItem2, "it");
                ReportBudgetsFragment reportBudgetsFragment = (ReportBudgetsFragment) this.$target;
                // Negative amounts start the dialog at 0: -500 becomes 0, while 1200 stays 1200.
                long amount = budgetItem2.budget() > 0L ? budgetItem2.budget() : 0L;
                Account2 account2 = reportBudgetsFragment.budgetState;
                // The dialog opens only when both the budget account and the pending report are
                // present; otherwise the tap is ignored.
                if (account2 != null) {
                    Report report = (Report) reportBudgetsFragment.pendingState.getValue();
                    if (report != null) {
                        Context context = reportBudgetsFragment.requireContext();
                        BudgetCallback budgetCallback = new BudgetCallback(reportBudgetsFragment, report, budgetItem2, 4);
                        new SetBudgetDialog(context, account2, amount, budgetCallback).show();
                    }
                }
                return unit;
            }
            case 17: {
                Transaction transaction = (Transaction) obj;
                Intrinsics.checkNotNullParameter(transaction, "it");
                NavController navController = NavigationHelper.findNavController((ReportTimelineFragment) this.$target);
                int assetId = transaction.assetId;
                int transactionId = transaction.transactionId;
                Intrinsics.M(navController, R.id.reportFragment,
                        new ActionReportFragmentToTransactionBottomSheet(transactionId, assetId, false, true));
                return unit;
            }
            case 19:
                handleCurrency((Account2) obj);
                return unit;
            default:
                // Ids 0 to 9, 18 (the reports list's scroll flag) and 20 to 28 and the other ids of this switch are Ktor, Navigation,
                // DataStore and WorkManager internals whose callers are not in the build.
                throw new IllegalArgumentException("CallbackLambda " + this.$id);
        }
    }
}
