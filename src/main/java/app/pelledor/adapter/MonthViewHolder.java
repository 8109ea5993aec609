package app.pelledor.adapter;

import app.pelledor.ui.MonthView;

import app.bindings.ViewPairBinding;

import recycler.ItemViewHolder;

/**
 * Holder for a month page; the binding's first view must be a MonthView, or the cast throws.
 */
public final class MonthViewHolder extends ItemViewHolder {
	public final ViewPairBinding binding;
	
	public MonthViewHolder(ViewPairBinding binding) {
		super((MonthView) binding.firstView);
		this.binding = binding;
	}
}
