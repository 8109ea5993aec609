/*
 * Runs one of two no-argument actions on the currency editor: kind 0 navigates up from the
 * fragment, and any other kind saves the currency. Both outer branches hold the same inner switch
 * on kind, so the outcome depends only on the kind, and each path returns Unit.
 */
package app.pelledor.coroutines;

import app.pelledor.ui.fragments.CurrencyFragment;

public final class CurrencyFragmentAction2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final CurrencyFragment fragment;

    public CurrencyFragmentAction2(CurrencyFragment currencyFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = currencyFragment;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        CurrencyFragment currencyFragment = this.fragment;
        switch (this.kind) {
            case 0:
                switch (this.kind) {
                    case 0:
                        // Leaves the editor through the fragment's navigation controller without
                        // saving anything.
                        androidx.navigation.fragment.NavHostFragment.findNavController(currencyFragment).navigateUp();
                        break;
                    default:
                        int defaultCode = CurrencyFragment.defaultCode;
                        // Saving is left to the fragment; this path does not navigate.
                        currencyFragment.saveCurrency();
                        break;
                }
                return unit;
            default:
                switch (this.kind) {
                    case 0:
                        androidx.navigation.fragment.NavHostFragment.findNavController(currencyFragment).navigateUp();
                        break;
                    default:
                        int defaultCode = CurrencyFragment.defaultCode;
                        currencyFragment.saveCurrency();
                        break;
                }
                return unit;
        }
    }
}
