package lambdas;

import android.net.Uri;

import app.dialog2.WaitingDialog;
import app.pelledor.coroutines.DatabaseBackupCoroutine;
import app.pelledor.ui.fragments.AccountFragment;

import helpers.Factories;

import dispatch.AppDispatchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pro.pelledor.R;

import support.Coroutines;

/**
 * A confirmation dialog's action (the merged ActionLambda's case 3, the only one its callers use):
 * the account screen restores the picked backup file, with the waiting dialog showing meanwhile.
 */
public final class DialogAction implements Function0<Unit> {
    public final int action;
    public final Object target;
    public final Object argument;

    public DialogAction(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Unit invoke() {
        AccountFragment accountFragment = (AccountFragment) target;
        Uri uri = (Uri) argument;
        WaitingDialog progressDialog = accountFragment.getProgressDialog();
        progressDialog.setMessage(accountFragment.s(R.string.restore_backup_in_progress));
        WaitingDialog.scheduleHide(progressDialog);
        Coroutines.launch(Factories.scopeOf(AppDispatchers.IO), null, 0, new DatabaseBackupCoroutine(accountFragment, uri, null), 3);
        return Unit.INSTANCE;
    }
}
