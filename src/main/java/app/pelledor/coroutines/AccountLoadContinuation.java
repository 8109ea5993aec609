package app.pelledor.coroutines;

import app.pelledor.ui.fragments.AccountFragment;

import app.backup.BackupManager;
import app.backup.DriveHelper;

/**
 * Coroutine body that hands a DriveHelper to the fragment's BackupManager.
 */
public final class AccountLoadContinuation extends fd.h_2 implements ld.p_2 {

    public final AccountFragment fragment;
    public final DriveHelper helper;

    public AccountLoadContinuation(AccountFragment accountFragment, DriveHelper driveHelper, dd.d_2 continuation) {
        super(2, continuation);
        this.fragment = accountFragment;
        this.helper = driveHelper;
    }

    @Override
    public final dd.d_2 create(Object obj, dd.d_2 continuation) {
        // The incoming object is ignored; every run is a new instance carrying the same fragment
        // and helper.
        return new AccountLoadContinuation(this.fragment, this.helper, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        AccountLoadContinuation accountLoadContinuation = (AccountLoadContinuation) create((vd.z_2) coroutineScope, (dd.d_2) continuation);
        zc.v_2 unit = zc.v_2.a;
        // The body never suspends, so it runs to completion here and Unit is returned.
        accountLoadContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ed.a_2 coroutineSingletons = ed.a_2.COROUTINE_SUSPENDED;
        dc.g_2.o0(result);
        ((BackupManager) this.fragment.lazyStateHolder.getValue()).initWithHelper(this.helper);
        return zc.v_2.a;
    }
}
