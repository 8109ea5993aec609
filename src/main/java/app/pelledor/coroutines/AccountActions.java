/*
 * Wraps one of several account-screen actions, picked by an integer code, as a no-argument Kotlin
 * function so it can be handed to snackbars and dialogs as a callback. invoke dispatches on the
 * code: code 3 builds and returns a BackupManager, any code outside 0 to 7 returns a
 * WaitingDialog, and every other code runs runAction and returns Unit. runAction then performs the
 * side effect for that code against the fragment held in the field.
 */
package app.pelledor.coroutines;

import app.backup.BackupManager;
import app.dialog2.WaitingDialog;
import app.pelledor.ui.fragments.AccountFragment;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;

import pro.pelledor.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountActions extends Lambda implements Function0 {
    /**
     * Chooses the behaviour: 0 starts a backup, 1 and 2 show the backups sheet, 4 launches
     * sign-in, 5 creates a backup, 6 opens one, 7 signs out; 3 and other values only change what
     * invoke returns.
     */
    public final int action;
    public final AccountFragment fragment;

    public AccountActions(AccountFragment accountFragment, int i) {
        super(0);
        this.action = i;
        this.fragment = accountFragment;
    }

    /**
     * Public, so it can be called without invoke; codes 3 and any unlisted value then fall into
     * the sign-out branch as well.
     */
    public final void runAction() {
        int i2 = this.action;
        AccountFragment accountFragment = this.fragment;
        // Starting at null means a missing client and a null signOut result both end in the error
        // snackbar below.
        Task task = null;
        switch (i2) {
            case 0:
                AccountFragment.startBackup(accountFragment);
                return;
            case 1:
                AccountFragment.showBackupsSheet(accountFragment);
                return;
            case 2:
                AccountFragment.showBackupsSheet(accountFragment);
                return;
            case 4:
                accountFragment.launchSignIn();
                return;
            case 5:
                AccountFragment.launchCreateBackup(accountFragment);
                return;
            case 6:
                AccountFragment.launchOpenBackup(accountFragment);
                return;
            // Reached through invoke only for code 7. It signs out through the Google client and
            // attaches a completion listener to the returned Task.
            default:
                GoogleSignInClient signInClient = accountFragment.signInClient;
                if (signInClient != null && (task = signInClient.signOut()) != null) {
                    task = task.addOnCompleteListener(new i9.a_2(accountFragment, 0));
                }
                // Without a client or a Task, the user gets the something-went-wrong snackbar
                // instead of silence.
                if (task == null) {
                    accountFragment.showSnackbar(R.string.something_went_wrong);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i2 = this.action;
        AccountFragment accountFragment = this.fragment;
        switch (i2) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                // Code 3 runs nothing: it returns a new BackupManager whose results go to
                // AccountDriveResultHandler code 0.
                return new BackupManager(accountFragment.V(), new AccountDriveResultHandler(accountFragment, 0));
            case 4:
                runAction();
                return unit;
            case 5:
                runAction();
                return unit;
            case 6:
                runAction();
                return unit;
            case 7:
                runAction();
                return unit;
            default:
                // Any code other than 0 to 7, negative ones included, returns a new WaitingDialog.
                return new WaitingDialog(accountFragment.V());
        }
    }
}
