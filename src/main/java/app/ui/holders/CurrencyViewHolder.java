package app.ui.holders;

import android.content.Context;

import app.bindings.BackupItemBinding;

import dc.d0_2;

import ld.l_2;

import t1.y1_2;

public final class CurrencyViewHolder extends y1_2 {

    public static final int STABILITY = 0;

    public final BackupItemBinding binding;
    public final boolean selected;

    public final l_2 onCurrencySelected;

    /**
     * context is passed to the d0_2.k check but not stored. selected is final, so a change of
     * selection needs a new holder.
     */
    public CurrencyViewHolder(Context context, BackupItemBinding binding, boolean selected, l_2 onCurrencySelected) {
        d0_2.k(context, "context");
        d0_2.k(onCurrencySelected, "onCurrencySelected");
        super(binding.root);
        this.binding = binding;
        this.selected = selected;
        this.onCurrencySelected = onCurrencySelected;
    }
}
