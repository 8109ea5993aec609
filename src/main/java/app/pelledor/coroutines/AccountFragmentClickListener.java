/*
 * Handles clicks on the account screen's buttons with a single listener class, using the stored
 * variant to pick the action: going back, starting sign-in, confirming sign-out, choosing the
 * automatic backup frequency, or opening the backup options sheet for backup or restore. Every
 * branch works through the fragment the listener was built with, so each button needs its own
 * instance with the matching variant. Dialog results are not handled here; they go to the
 * AccountActions or AccountDriveResultHandler callbacks passed into the dialogs.
 */
package app.pelledor.coroutines;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannedString;
import android.view.View;

import app.pelledor.ui.fragments.AccountFragment;

import dc.Intrinsics;
import app.dialog2.ConfirmationDialog;
import app.dialog2.SingleChoiceDialog;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import app.util.z_2;

import java.util.List;

import pro.pelledor.R;
import vd.a0_2;

public final class AccountFragmentClickListener implements View.OnClickListener {
    // Selects which of the account screen's buttons this listener serves.
    public final int variant;
    /**
     * The fragment whose context, strings, navigation and account state every branch reads; it is
     * fixed at construction.
     */
    public final AccountFragment fragment;

    public AccountFragmentClickListener(AccountFragment accountFragment, int i) {
        this.variant = i;
        this.fragment = accountFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context requireContext;
        int i = this.variant;
        AccountFragment accountFragment = this.fragment;
        // Values 0 to 4 pick a fixed action, and any other value, including 5, falls to the
        // default branch, which opens the restore sheet.
        switch (i) {
            case 0: {
                int zeroCode = AccountFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                // Pops back from the account screen through the NavController returned by a0_2.h
                // for this fragment.
                a0_2.h(accountFragment).navigateUp();
                return;
            }
            case 1: {
                int zeroCode = AccountFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                accountFragment.launchSignIn();
                return;
            }
            case 2: {
                int zeroCode = AccountFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                // The title and the confirm label both come from the sign_out string, while the
                // description is passed as a SpannedString.
                Context requireContext2 = accountFragment.V();
                String string = accountFragment.getString(R.string.sign_out);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.sign_out)");
                String string2 = accountFragment.getString(R.string.sign_out_desc);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.sign_out_desc)");
                SpannedString valueOf = SpannedString.valueOf(string2);
                String string3 = accountFragment.getString(R.string.sign_out);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.sign_out)");
                // AccountActions with variant 7 is the callback given to the sign-out confirmation.
                ConfirmationDialog confirmationDialog = new ConfirmationDialog(requireContext2, string, valueOf, string3, null, false, null, new AccountActions(accountFragment, 7), 112);
                confirmationDialog.show();
                return;
            }
            case 3: {
                int zeroCode = AccountFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                // Backup frequency can only be chosen while an account is set; without one, the
                // user gets a sign-in snackbar and no dialog opens.
                if (accountFragment.account != null) {
                    requireContext = accountFragment.V();
                    String string4 = accountFragment.getString(R.string.automatic_backup);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.automatic_backup)");
                    String[] choices = new String[3];
                    choices[0] = accountFragment.getString(R.string.daily);
                    choices[1] = accountFragment.getString(R.string.weekly);
                    choices[2] = accountFragment.getString(R.string.never);
                    List listOfElements = z_2.O(choices);
                    Integer num = accountFragment.backupFrequency;
                    // Maps the stored frequency to the value handed to the dialog: 1 stays 1, 3
                    // stays 3, and null or any other number becomes 2. For example, a null
                    // backupFrequency gives 2, and a stored 3 gives 3.
                    int intValue = (num == null || num.intValue() != 1) ? (num != null && num.intValue() == 3) ? 3 : 2 : 1;
                    // The option the user picks goes to AccountDriveResultHandler with variant 1,
                    // not back to this listener.
                    AccountDriveResultHandler accountDriveResultHandler = new AccountDriveResultHandler(accountFragment, 1);
                    SingleChoiceDialog singleChoiceDialog = new SingleChoiceDialog(requireContext, string4, listOfElements, intValue, accountDriveResultHandler);
                    singleChoiceDialog.show();
                } else {
                    accountFragment.showSnackbar(R.string.sign_in_required);
                }
                return;
            }
            case 4: {
                int zeroCode = AccountFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                NavController navController = a0_2.h(accountFragment);
                Intrinsics.checkNotNullParameter(navController, "<this>");
                NavDestination destination = navController.getCurrentDestination();
                // The navigate action is resolved from the current destination. This guard drops a
                // click that arrives after the screen has already left the account destination,
                // such as a quick second tap, instead of calling navigate from the wrong place.
                if (destination != null && destination.getId() == R.id.accountFragment) {
                    Bundle bundle = new Bundle();
                    // isRestore false marks the sheet as not a restore; the default branch sends
                    // the same action with true.
                    bundle.putBoolean("isRestore", false);
                    navController.navigate(R.id.action_accountFragment_to_backupOptionsBottomSheet, bundle);
                    return;
                }
                return;
            }
            default: {
                int zeroCode = AccountFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                NavController navController2 = a0_2.h(accountFragment);
                Intrinsics.checkNotNullParameter(navController2, "<this>");
                NavDestination destination2 = navController2.getCurrentDestination();
                // Same destination guard as variant 4, so only a click made while still on the
                // account screen navigates.
                if (destination2 != null && destination2.getId() == R.id.accountFragment) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("isRestore", true);
                    navController2.navigate(R.id.action_accountFragment_to_backupOptionsBottomSheet, bundle2);
                    return;
                }
                return;
            }
        }
    }
}
