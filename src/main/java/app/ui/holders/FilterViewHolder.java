/*
 * Holds a filter row and the Function2 callback that ItemClickListener invokes with the chosen
 * FilterItem and the row's name TextView.
 */
package app.ui.holders;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function2;

import androidx.recyclerview.widget.RecyclerView;

public final class FilterViewHolder extends RecyclerView.ViewHolder {

  public final ViewBinding binding;

  public final Function2 onFilterSelected;

  public FilterViewHolder(ViewBinding binding, Function2 onFilterSelected) {
    super(binding.getRoot());
    Intrinsics.checkNotNullParameter(onFilterSelected, "onFilterSelected");
    this.binding = binding;
    this.onFilterSelected = onFilterSelected;
  }
}
