/*
 * Holds one currency-list header row: its FrameContainerBinding, whose root becomes the item view,
 * and the owning CurrencyAdapter, whose context the bind step uses.
 */
package app.pelledor.adapter;

import android.widget.FrameLayout;

import app.bindings.FrameContainerBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SeparatorViewHolder extends RecyclerView.ViewHolder {
    public final CurrencyAdapter adapter;
    public final FrameContainerBinding binding;

    public SeparatorViewHolder(CurrencyAdapter adapter, FrameContainerBinding binding) {
        super((FrameLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
