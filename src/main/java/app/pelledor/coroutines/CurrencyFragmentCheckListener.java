/*
 * Copies a switch's new checked state into one flag of the fragment's current currency and then
 * redraws the screen: variant 0 sets symbolAfter, and any other variant sets space.
 */
package app.pelledor.coroutines;

import android.widget.CompoundButton;

import app.pelledor.ui.fragments.CurrencyFragment;

import kotlin.jvm.internal.Intrinsics;
import app.model.Account2;

public final class CurrencyFragmentCheckListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which flag of the current currency the switch toggles.
    public final int variant;
    public final CurrencyFragment fragment;

    public CurrencyFragmentCheckListener(CurrencyFragment currencyFragment, int i) {
        this.variant = i;
        this.fragment = currencyFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.variant;
        CurrencyFragment currencyFragment = this.fragment;
        switch (i) {
            case 0: {
                int defaultCode = CurrencyFragment.defaultCode;
                Intrinsics.checkNotNullParameter(currencyFragment, "this$0");
                Account2 currency = currencyFragment.currency;
                // With no currency loaded, the flag change is dropped, yet populateViews still
                // runs, so the screen is redrawn either way.
                if (currency != null) {
                    currency.symbolAfter = isChecked;
                }
                // Called after the write so that the redraw, which receives no arguments, sees the
                // new flag through the fragment.
                currencyFragment.populateViews();
                return;
            }
            default: {
                int defaultCode = CurrencyFragment.defaultCode;
                Intrinsics.checkNotNullParameter(currencyFragment, "this$0");
                Account2 currency2 = currencyFragment.currency;
                if (currency2 != null) {
                    // Same pattern for the space flag; for example, unchecking the switch sets
                    // space to false before the redraw.
                    currency2.space = isChecked;
                }
                currencyFragment.populateViews();
                return;
            }
        }
    }
}
