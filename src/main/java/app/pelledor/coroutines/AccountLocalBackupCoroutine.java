package app.pelledor.coroutines;

import app.pelledor.ui.fragments.AccountFragment;

import java.time.LocalDateTime;
import java.time.ZoneId;

import pro.pelledor.R;

/**
 * Finishes a local backup. It hides the progress dialog, then records the time or offers a retry.
 */
public final class AccountLocalBackupCoroutine extends fd.h_2 implements ld.p_2 {
    public final AccountFragment fragment;
    public final boolean useLocal;

    public AccountLocalBackupCoroutine(AccountFragment accountFragment, boolean z, dd.d_2 continuation) {
        super(2, continuation);
        this.fragment = accountFragment;
        this.useLocal = z;
    }

    @Override
    public final dd.d_2 create(Object obj, dd.d_2 continuation) {
        return new AccountLocalBackupCoroutine(this.fragment, this.useLocal, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AccountLocalBackupCoroutine accountLocalBackupCoroutine = (AccountLocalBackupCoroutine) create((vd.z_2) obj, (dd.d_2) obj2);
        zc.v_2 unit = zc.v_2.a;
        // invoke ignores invokeSuspend's result and always returns unit.
        accountLocalBackupCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ed.a_2 suspended = ed.a_2.COROUTINE_SUSPENDED;
        dc.g_2.o0(obj);
        int i2 = AccountFragment.ZERO_CODE;
        AccountFragment accountFragment = this.fragment;
        // The progress dialog is hidden for both success and failure.
        accountFragment.getProgressDialog().hide();
        if (this.useLocal) {
            LocalDateTime now = LocalDateTime.now();
            dc.d0_2.j(now, "now()");
            // Stored as epoch milliseconds in the system zone under "last_local_backup". The label
            // is then refreshed with the same value.
            long millis = now.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            accountFragment.getViewModel().prefsRepository.editor.putLong("last_local_backup", millis).apply();
            AccountFragment.updateLastBackupText(accountFragment, null, new Long(millis), 1);
            accountFragment.showSnackbar(R.string.backup_succeeded);
        } else {
            // The retry uses action 5, which starts creating a backup again.
            accountFragment.showRetrySnackbar(R.string.backup_failed, new AccountActions(accountFragment, 5));
        }
        return zc.v_2.a;
    }
}
