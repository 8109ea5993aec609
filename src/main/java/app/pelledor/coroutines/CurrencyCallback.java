/*
 * Routes three callbacks from the currency editor by kind. Kind 0 receives a format choice, writes
 * it into the loaded currency and redraws the views. Kind 1 receives a menu choice and asks for
 * confirmation before a reset (choice 1) or a delete (choice 2), passing the currency to
 * CurrencyFragmentAction with kind 1 or 0. Any other kind is a back-press handler that hands over
 * to the fragment's discard-changes prompt. Each confirmation dialog is built only while the
 * fragment has a currency loaded.
 */
package app.pelledor.coroutines;

import android.content.Context;
import android.text.SpannedString;

import androidx.activity.OnBackPressedCallback;

import app.pelledor.ui.fragments.CurrencyFragment;
import app.dialog2.ConfirmationDialog;
import app.model.Account2;
import pro.pelledor.R;

public final class CurrencyCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final CurrencyFragment fragment;

    public CurrencyCallback(CurrencyFragment currencyFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = currencyFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // i is 1 and serves only as the reset action's kind.
        int i = 1;
        switch (this.kind) {
            case 0: {
                intValue = ((Number) obj).intValue();
                CurrencyFragment currencyFragment = this.fragment;
                Account2 currency = currencyFragment.currency;
                if (currency != null) {
                    // With no currency loaded the format choice is dropped, but populateViews
                    // below still runs.
                    currency.format = intValue;
                }
                currencyFragment.populateViews();
                return unit;
            }
            case 1: {
                intValue = ((Number) obj).intValue();
                CurrencyFragment currencyFragment = this.fragment;
                if (intValue == 1) {
                    Account2 currency = currencyFragment.currency;
                    if (currency != null) {
                        Context context = currencyFragment.requireContext();
                        String title = currencyFragment.getString(R.string.reset_defaults);
                        dc.d0_2.j(title, "getString(R.string.reset_defaults)");
                        String message = currencyFragment.getString(R.string.are_you_sure);
                        dc.d0_2.j(message, "getString(R.string.are_you_sure)");
                        SpannedString spannedMessage = SpannedString.valueOf(message);
                        String confirmLabel = currencyFragment.getString(R.string.reset);
                        dc.d0_2.j(confirmLabel, "getString(R.string.reset)");
                        // Reset confirmation: the action receives the currency object read here,
                        // not whatever the fragment holds when the button is tapped.
                        new ConfirmationDialog(context, title, spannedMessage, confirmLabel, null, false, null, new CurrencyFragmentAction(currencyFragment, currency, i), 112).show();
                    }
                } else if (intValue == 2) {
                    Account2 currency = currencyFragment.currency;
                    if (currency != null) {
                        Context context = currencyFragment.requireContext();
                        String title = currencyFragment.getString(R.string.delete_currency);
                        dc.d0_2.j(title, "getString(R.string.delete_currency)");
                        String message = currencyFragment.getString(R.string.are_you_sure);
                        dc.d0_2.j(message, "getString(R.string.are_you_sure)");
                        SpannedString spannedMessage = SpannedString.valueOf(message);
                        String confirmLabel = currencyFragment.getString(R.string.delete);
                        dc.d0_2.j(confirmLabel, "getString(R.string.delete)");
                        // Delete confirmation uses action kind 0; menu choices other than 1 and 2
                        // show no dialog.
                        new ConfirmationDialog(context, title, spannedMessage, confirmLabel, null, false, null, new CurrencyFragmentAction(currencyFragment, currency, 0), 112).show();
                    }
                }
                return unit;
            }
            default: {
                // The argument is the back-press callback itself; only the fragment is used to
                // decide what happens next.
                dc.d0_2.k((OnBackPressedCallback) obj, "$this$addCallback");
                int defaultCode = CurrencyFragment.defaultCode;
                this.fragment.confirmDiscardChanges();
                return unit;
            }
        }
    }
}
