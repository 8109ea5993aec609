package app.pelledor.adapter;

import app.pelledor.ui.MonthView;

import app.bindings.ViewPairBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a month page; the binding's root must be a MonthView, or the cast throws.
 */
public final class MonthViewHolder extends RecyclerView.ViewHolder {
	public final ViewPairBinding binding;
	
	public MonthViewHolder(ViewPairBinding binding) {
		super((MonthView) binding.root);
		this.binding = binding;
	}

	// R8's short name for the adapter position, as NavCallbackLambda's case 7 calls it
	public final int d() {
		return getAdapterPosition();
	}
}
