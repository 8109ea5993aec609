/*
 * Reports the end of an account restore on the account screen: the progress dialog is hidden, then
 * the screen shows either a success snackbar or a failure dialog whose confirm button offers to
 * try again. The fragment and the success flag are fixed at construction. invoke builds a fresh
 * copy through create and runs its body once with Unit. The body has no suspension point, so it
 * finishes within that single call.
 */
package app.pelledor.coroutines;

import android.content.Context;
import android.text.SpannedString;

import app.pelledor.ui.fragments.AccountFragment;
import app.dialog2.ConfirmationDialog;
import pro.pelledor.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AccountRestoreCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountFragment fragment;
    /**
     * Chooses the branch: true shows the snackbar, false shows the failure dialog with a retry
     * button.
     */
    public final boolean showSuccess;

    public AccountRestoreCoroutine(AccountFragment accountFragment, boolean z, Continuation continuation) {
        super(2, continuation);
        this.fragment = accountFragment;
        this.showSuccess = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; create ignores it and copies the fragment and the flag
        // into the new instance.
        AccountRestoreCoroutine accountRestoreCoroutine = (AccountRestoreCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        accountRestoreCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        dc.g_2.o0(obj);
        int zeroCode = AccountFragment.ZERO_CODE;
        AccountFragment accountFragment = this.fragment;
        // Hidden before either branch, so the progress dialog never stays up once the outcome is
        // reported.
        accountFragment.getProgressDialog().hide();
        if (this.showSuccess) {
            accountFragment.showSnackbar(R.string.restore_succeeded);
        } else {
            Context context = accountFragment.requireContext();
            String title = accountFragment.getString(R.string.restore_failed);
            dc.d0_2.j(title, "getString(R.string.restore_failed)");
            String message = accountFragment.getString(R.string.restore_failed_desc);
            dc.d0_2.j(message, "getString(R.string.restore_failed_desc)");
            SpannedString spannedMessage = SpannedString.valueOf(message);
            String confirmLabel = accountFragment.getString(R.string.try_again);
            dc.d0_2.j(confirmLabel, "getString(R.string.try_again)");
            // Confirming runs AccountActions with kind 6 on the same fragment; no cancel label is
            // given, and the remaining arguments are passed as they stand.
            new ConfirmationDialog(context, title, spannedMessage, confirmLabel, null, false, null, new AccountActions(accountFragment, 6), 112).show();
        }
        return zc.v_2.a;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AccountFragment accountFragment = this.fragment;
        boolean z = this.showSuccess;
        AccountRestoreCoroutine accountRestoreCoroutine = new AccountRestoreCoroutine(accountFragment, z, continuation);
        return accountRestoreCoroutine;
    }
}
