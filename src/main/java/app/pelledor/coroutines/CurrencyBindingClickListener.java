/*
 * Forwards a click from another view to one of the holder's two switches by calling performClick
 * on it, so the switch reacts as if it had been tapped directly.
 */
package app.pelledor.coroutines;

import android.view.View;

import app.pelledor.ui.fragments.CurrencyFragment;
import app.bindings.CurrencyInputHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyBindingClickListener implements View.OnClickListener {
    // Selects which button of the binding the click is forwarded to.
    public final int variant;
    public final CurrencyInputHolder binding;

    public CurrencyBindingClickListener(CurrencyInputHolder currencyInputHolder, int i) {
        this.variant = i;
        this.binding = currencyInputHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        CurrencyInputHolder binding = this.binding;
        // performClick runs the switch's own click handling, so its listeners fire just as for a
        // direct tap. Variant 0 targets switchSymbolAfter, and any other variant targets
        // switchSpaceBetween.
        switch (i) {
            case 0: {
                int defaultCode = CurrencyFragment.defaultCode;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                binding.switchSymbolAfter.performClick();
                return;
            }
            default: {
                int defaultCode = CurrencyFragment.defaultCode;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                binding.switchSpaceBetween.performClick();
                return;
            }
        }
    }
}
