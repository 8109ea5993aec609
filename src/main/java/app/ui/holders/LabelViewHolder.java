package app.ui.holders;

import android.widget.LinearLayout;

import app.bindings.ViewPairBinding;

import dc.d0_2;

import ld.l_2;

import t1.y1_2;

public final class LabelViewHolder extends y1_2 {

    public static final int STABILITY = 0;

    public final ViewPairBinding binding;

    public final l_2 onLabelSelected;

    public LabelViewHolder(ViewPairBinding binding, l_2 onLabelSelected) {
        d0_2.k(onLabelSelected, "onLabelSelected");
        // firstView is cast to LinearLayout. Any other type throws ClassCastException before the
        // fields are set.
        super((LinearLayout)binding.firstView);
        this.binding = binding;
        this.onLabelSelected = onLabelSelected;
    }
}
