/*
 * Holds one list row's binding, its owning DatabaseHolder and a two-argument listener that
 * ChoiceClickListener calls with an action code and null.
 */
package app.pelledor.adapter;

import android.widget.LinearLayout;

import app.bindings.CoordinatorDetailBinding;

import functions.Function2;

import recycler.BaseViewHolder;

public final class ItemViewHolder extends BaseViewHolder {

    public final CoordinatorDetailBinding binding;
    // called with an action code and the clicked view
    public final Function2 listener;
    // owner of this holder
    public final DatabaseHolder parent;

    public ItemViewHolder(DatabaseHolder parent, CoordinatorDetailBinding binding,
                   Function2 listener) {
        // The binding's root layout becomes this holder's item view.
        super((LinearLayout) binding.rootLayout);

        this.parent = parent;
        this.binding = binding;
        this.listener = listener;
    }
}
