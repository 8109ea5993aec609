package app.pelledor.adapter;

import android.widget.FrameLayout;

import app.bindings.FrameContainerBinding;

import t1.y1_2;

/**
 * Holds the separator row's binding and the adapter whose context supplies padding and title
 * strings.
 */
public final class SeparatorViewHolder extends y1_2 {
    public final CurrencyAdapter adapter;
    public final FrameContainerBinding binding;

    public SeparatorViewHolder(CurrencyAdapter adapter, FrameContainerBinding binding) {
        super((FrameLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
