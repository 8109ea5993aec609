/*
 * Runs in a coroutine to hand a DriveHelper to the account fragment's BackupManager by calling
 * initWithHelper once, without suspending.
 */
package app.pelledor.coroutines;

import app.pelledor.ui.fragments.AccountFragment;

import app.backup.BackupManager;
import app.backup.DriveHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AccountLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AccountFragment fragment;
    public final DriveHelper helper;

    public AccountLoadContinuation(AccountFragment accountFragment, DriveHelper driveHelper, Continuation continuation) {
        super(2, continuation);
        this.fragment = accountFragment;
        this.helper = driveHelper;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccountLoadContinuation(this.fragment, this.helper, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Every call creates a new instance through create, carrying over the fragment and helper.
        // It runs the body once and returns Unit, whatever invokeSuspend gave back.
        AccountLoadContinuation accountLoadContinuation = (AccountLoadContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        accountLoadContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        dc.g_2.o0(result);
        ((BackupManager) this.fragment.lazyStateHolder.getValue()).initWithHelper(this.helper);
        return zc.v_2.a;
    }
}
