/*
 * Holds a currency row built from a BackupItemBinding, with a flag for whether it is the selected
 * one and the Function1 callback for a choice.
 */
package app.ui.holders;

import android.content.Context;

import app.bindings.BackupItemBinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.RecyclerView;

public final class CurrencyViewHolder extends RecyclerView.ViewHolder {

    public static final int STABILITY = 0;

    public final BackupItemBinding binding;
    public final boolean selected;

    public final Function1 onCurrencySelected;

    public CurrencyViewHolder(Context context, BackupItemBinding binding, boolean selected, Function1 onCurrencySelected) {
        super(binding.root);
        // context is checked here but never stored in a field.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onCurrencySelected, "onCurrencySelected");
        this.binding = binding;
        this.selected = selected;
        this.onCurrencySelected = onCurrencySelected;
    }
}
