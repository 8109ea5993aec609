/*
 * A coroutine body that applies a loaded Account2 to the currency screen. create puts the emitted
 * value into the value field of a fresh instance, and invoke runs that instance once. The body
 * stores the value as the fragment's currency and keeps a separate copy as savedCurrency. It then
 * clears formBound and repopulates the views. A null value leaves the fragment unchanged.
 */
package app.pelledor.coroutines;

import app.pelledor.ui.fragments.CurrencyFragment;
import app.model.Account2;

public final class CurrencyStateUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CurrencyFragment fragment;
    public Object value;

    public CurrencyStateUpdater(CurrencyFragment currencyFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = currencyFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        CurrencyStateUpdater currencyStateUpdater = new CurrencyStateUpdater(this.fragment, continuation);
        // The value has to be on the new instance, because invokeSuspend reads it from there
        // rather than from its argument.
        currencyStateUpdater.value = obj;
        return currencyStateUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CurrencyStateUpdater) create((Account2) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before any fragment state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        Account2 account = (Account2) this.value;
        if (account == null) {
            return zc.v_2.a;
        } else {
            CurrencyFragment currencyFragment = this.fragment;
            // currency and savedCurrency end up as two separate Account2 objects built from the
            // same ten fields, so editing one leaves the other as loaded.
            currencyFragment.currency = account;
            // Keep an untouched copy of the loaded currency
            currencyFragment.savedCurrency = new Account2(account.currencyId, account.type, account.name, account.secondaryName, account.symbol, account.symbolAfter, account.space, account.format, account.precision, account.rounding);
            // formBound is cleared before populateViews runs for the newly loaded currency.
            currencyFragment.formBound = false;
            currencyFragment.populateViews();
            return zc.v_2.a;
        }
    }
}
