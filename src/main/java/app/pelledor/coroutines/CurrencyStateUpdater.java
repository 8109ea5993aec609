package app.pelledor.coroutines;

import app.pelledor.ui.fragments.CurrencyFragment;
import app.model.Account2;

/**
 * Receives a loaded Account2 as its argument and binds it into the fragment's form; a null
 * argument changes nothing.
 */
public final class CurrencyStateUpdater extends fd.h_2 implements ld.p_2 {
    public final CurrencyFragment fragment;
    public Object value;

    public CurrencyStateUpdater(CurrencyFragment currencyFragment, dd.d_2 continuation) {
        super(2, continuation);
        this.fragment = currencyFragment;
    }

    @Override
    public final dd.d_2 create(Object obj, dd.d_2 continuation) {
        CurrencyStateUpdater currencyStateUpdater = new CurrencyStateUpdater(this.fragment, continuation);
        // Each invoke works on a fresh instance, and the argument is stored here so that
        // invokeSuspend can read it.
        currencyStateUpdater.value = obj;
        return currencyStateUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CurrencyStateUpdater) create((Account2) obj, (dd.d_2) obj2)).invokeSuspend(zc.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ed.a_2 suspended = ed.a_2.COROUTINE_SUSPENDED;
        dc.g_2.o0(obj);
        Account2 account = (Account2) this.value;
        if (account == null) {
            return zc.v_2.a;
        } else {
            CurrencyFragment currencyFragment = this.fragment;
            currencyFragment.currency = account;
            // Keep an untouched copy of the loaded currency
            currencyFragment.savedCurrency = new Account2(account.id, account.code, account.name, account.symbol, account.rate, account.decimals, account.format, account.symbolPosition, account.isDefault, account.sortOrder);
            // The currency, its copy and the flag are all set before populateViews runs, so the
            // views are filled from the new account.
            currencyFragment.formBound = false;
            currencyFragment.populateViews();
            return zc.v_2.a;
        }
    }
}
