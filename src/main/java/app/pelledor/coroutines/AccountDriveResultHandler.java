/*
 * Handles one-argument callbacks for the account screen, with the behaviour picked by an integer
 * code. Code 0 takes a BackupState from a Drive backup or restore. It hides the progress dialog,
 * then records and reports a success, or handles a failure in one of three ways: it launches the
 * recoverable-auth intent, offers a retry through AccountActions, or shows a confirmation dialog.
 * Any other code treats the argument as a chosen frequency option. It stores the option under
 * "auto_backup" and creates an AutoBackupUpdater, but only when the option differs from the
 * fragment's cached value.
 */
package app.pelledor.coroutines;

import android.content.Context;
import android.content.Intent;
import android.text.SpannedString;

import app.backup.BackupFailed;
import app.backup.BackupSucceeded;
import app.backup.BackupState;
import app.backup.RestoreFailed;
import app.backup.RestoreSucceeded;
import app.dialog2.ConfirmationDialog;
import app.pelledor.ui.fragments.AccountFragment;
import app.pelledor.viewmodels.MainViewModel;
import app.jobs.AutoBackupUpdater;

import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;

import java.io.IOException;

import pro.pelledor.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AccountDriveResultHandler extends Lambda implements Function1 {
    public final AccountFragment fragment;
    public final int action;

    public AccountDriveResultHandler(AccountFragment fragment, int i) {
        super(1);
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i2 = this.action;
        AccountFragment fragment = this.fragment;
        switch (i2) {
            case 0:
                BackupState result = (BackupState) obj;
                dc.d0_2.k(result, "it");
                // Each of the four branches hides the progress dialog itself. A BackupState of any
                // other type leaves the dialog showing and just returns Unit.
                if (result instanceof BackupSucceeded) {
                    fragment.getProgressDialog().hide();
                    MainViewModel viewModel = fragment.getViewModel();
                    long j = ((BackupSucceeded) result).time;
                    // The success time is written under "last_drive_backup" before the label is
                    // updated, so the stored value and the shown one match.
                    viewModel.prefsRepository.editor.putLong("last_drive_backup", j).apply();
                    AccountFragment.updateLastBackupText(fragment, j, null, 2);
                    fragment.showSnackbar(R.string.backup_succeeded);
                } else if (result instanceof BackupFailed) {
                    fragment.getProgressDialog().hide();
                    Throwable th = ((BackupFailed) result).cause;
                    // The exception carries an intent through which the user can grant access.
                    // Launching it through authLauncher replaces the retry snackbar.
                    if (th instanceof UserRecoverableAuthIOException) {
                        Intent intent = ((UserRecoverableAuthIOException) th).getIntent();
                        fragment.authLauncher.launch(intent);
                    } else {
                        // I/O errors get the check-connection message and other errors the generic
                        // failure. Either way, the retry is AccountActions code 0, which starts
                        // the backup again.
                        fragment.showRetrySnackbar((th instanceof IOException ? R.string.check_your_connection : R.string.backup_failed), new AccountActions(fragment, 0));
                    }
                    // UserRecoverableAuthIOException is itself an IOException, so auth failures
                    // are skipped here along with connection errors.
                    if (!(th instanceof IOException)) {
                        x8.b_2.n().a(th);
                    }
                } else if (result instanceof RestoreSucceeded) {
                    fragment.getProgressDialog().hide();
                    fragment.showSnackbar(R.string.restore_succeeded);
                } else if (result instanceof RestoreFailed) {
                    fragment.getProgressDialog().hide();
                    Throwable th2 = ((RestoreFailed) result).cause;
                    if (th2 instanceof UserRecoverableAuthIOException) {
                        Intent intent = ((UserRecoverableAuthIOException) th2).getIntent();
                        fragment.authLauncher.launch(intent);
                    } else if (th2 instanceof IOException) {
                        // The restore retry is AccountActions code 1, which reopens the backups
                        // sheet so the user picks a backup again.
                        fragment.showRetrySnackbar(R.string.check_your_connection, new AccountActions(fragment, 1));
                    } else {
                        // A non-I/O restore failure shows a confirmation dialog instead; its
                        // try-again action is AccountActions code 2, which also opens the backups
                        // sheet.
                        Context context = fragment.V();
                        String s = fragment.s(R.string.restore_failed);
                        dc.d0_2.j(s, "getString(R.string.restore_failed)");
                        String s2 = fragment.s(R.string.restore_failed_desc);
                        dc.d0_2.j(s2, "getString(R.string.restore_failed_desc)");
                        SpannedString spanned = SpannedString.valueOf(s2);
                        String s3 = fragment.s(R.string.try_again);
                        dc.d0_2.j(s3, "getString(R.string.try_again)");
                        AccountActions actions = new AccountActions(fragment, 2);
                        new ConfirmationDialog(context, s, spanned, s3, null, false, null, actions, 112).show();
                    }
                    if (!(th2 instanceof IOException)) {
                        x8.b_2.n().a(th2);
                    }
                }
                return unit;
            default:
                // Map the chosen option to the stored auto-backup frequency
                int intValue = ((Number) obj).intValue();
                // Option 1 stays 1 and 3 stays 3; every other value becomes 2. For example, option
                // 0 or 2 is stored as 2.
                int i9 = 1;
                if (intValue != 1) {
                    if (intValue == 3) {
                        i9 = 3;
                    } else {
                        i9 = 2;
                    }
                }
                Integer num = fragment.backupFrequency;
                // Runs when nothing is cached yet or the value changed, so picking the current
                // frequency again writes nothing and creates no updater.
                if (num == null || num.intValue() != i9) {
                    MainViewModel viewModel2 = fragment.getViewModel();
                    viewModel2.prefsRepository.putInt(i9, "auto_backup");
                    dc.g_2.Z(vd.a0_2.r(viewModel2), null, 0, new AutoBackupUpdater(viewModel2, null), 3);
                    // Caching the new value makes a repeated identical choice a no-op.
                    fragment.backupFrequency = Integer.valueOf(i9);
                    fragment.updateFrequencyText();
                }
                return unit;
        }
    }
}
