/*
 * A coroutine body that reports a local backup's outcome on the account screen; the boolean
 * decides whether it counts as success. It first hides the progress dialog. On success it stores
 * the current time under "last_local_backup", updates the last-backup label and shows a success
 * snackbar. On failure it offers a retry through AccountActions code 5, which launches the
 * create-backup flow again. The body never suspends.
 */
package app.pelledor.coroutines;

import app.pelledor.ui.fragments.AccountFragment;

import java.time.LocalDateTime;
import java.time.ZoneId;

import pro.pelledor.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AccountLocalBackupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountFragment fragment;
    public final boolean useLocal;

    public AccountLocalBackupCoroutine(AccountFragment accountFragment, boolean z, Continuation continuation) {
        super(2, continuation);
        this.fragment = accountFragment;
        this.useLocal = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccountLocalBackupCoroutine(this.fragment, this.useLocal, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs its body once with Unit.
        // Whatever invokeSuspend returns is dropped, and Unit is returned.
        AccountLocalBackupCoroutine accountLocalBackupCoroutine = (AccountLocalBackupCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        accountLocalBackupCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        dc.g_2.o0(obj);
        AccountFragment accountFragment = this.fragment;
        accountFragment.getProgressDialog().hide();
        if (this.useLocal) {
            LocalDateTime now = LocalDateTime.now();
            dc.d0_2.j(now, "now()");
            // The local wall-clock time is mapped through the system zone to epoch milliseconds,
            // giving an absolute instant rather than a zone-free time.
            long millis = now.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            accountFragment.getViewModel().prefsRepository.editor.putLong("last_local_backup", millis).apply();
            // Only the local time is passed, boxed as a Long; null goes in place of the Drive
            // time.
            AccountFragment.updateLastBackupText(accountFragment, null, new Long(millis), 1);
            accountFragment.showSnackbar(R.string.backup_succeeded);
        } else {
            accountFragment.showRetrySnackbar(R.string.backup_failed, new AccountActions(accountFragment, 5));
        }
        return zc.v_2.a;
    }
}
