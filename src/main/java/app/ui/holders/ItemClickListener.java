/*
 * Handles a click on a filter row by passing the row's FilterItem and its name TextView to the
 * holder's onFilterSelected callback.
 */
package app.ui.holders;

import android.view.View;
import android.widget.TextView;

import app.bindings.CompactFilterItemBinding;
import app.bindings.ListFilterItemBinding;

import app.model.FilterItem;
import dc.d0_2;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Selects the binding type: 0 means ListFilterItemBinding, and any other value means
     * CompactFilterItemBinding.
     */
    public final int kind;

    public final FilterViewHolder holder;

    public final FilterItem item;

    public ItemClickListener(FilterViewHolder filterViewHolder, FilterItem filterItem, int n) {
        this.kind = n;
        this.holder = filterViewHolder;
        this.item = filterItem;
    }

    @Override
    public final void onClick(View view) {
        final int n = this.kind;
        final FilterItem item = this.item;
        final FilterViewHolder holder = this.holder;
        switch (n) {
            case 0: {
                d0_2.k(holder, "this$0");
                // The cast must match the binding the holder was built with; a mismatch throws
                // ClassCastException on click.
                TextView txtName = ((ListFilterItemBinding) holder.binding).txtName;
                d0_2.j(txtName, "binding.txtName");
                // Arguments go item first, then the view, so the callback sees which filter was
                // chosen and which label shows it.
                holder.onFilterSelected.invoke(item, txtName);
                return;
            }
            default: {
                d0_2.k(holder, "this$0");
                TextView txtName = ((CompactFilterItemBinding) holder.binding).txtName;
                d0_2.j(txtName, "binding.txtName");
                holder.onFilterSelected.invoke(item, txtName);
                return;
            }
        }
    }
}
