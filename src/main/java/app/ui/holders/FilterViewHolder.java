package app.ui.holders;

import dc.d0_2;

import i2.a_2;

import ld.p_2;

import t1.y1_2;

/**
 * binding stays typed as a_2. ItemClickListener casts it to the list or compact binding according
 * to its kind.
 */
public final class FilterViewHolder extends y1_2 {

  public final a_2 binding;

  public final p_2 onFilterSelected;

  public FilterViewHolder(a_2 binding, p_2 onFilterSelected) {
    d0_2.k(onFilterSelected, "onFilterSelected");
    super(binding.a());
    this.binding = binding;
    this.onFilterSelected = onFilterSelected;
  }
}
