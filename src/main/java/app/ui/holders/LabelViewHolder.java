/*
 * Holds a label row built from a ViewPairBinding whose root must be a LinearLayout, with the
 * Function1 callback for picking a label.
 */
package app.ui.holders;

import android.widget.LinearLayout;

import app.bindings.ViewPairBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelViewHolder extends RecyclerView.ViewHolder {

    public static final int STABILITY = 0;

    public final ViewPairBinding binding;

    public final Function1 onLabelSelected;

    public LabelViewHolder(ViewPairBinding binding, Function1 onLabelSelected) {
        // root is cast to LinearLayout. Any other type throws ClassCastException before the
        // fields are set.
        super((LinearLayout)binding.root);
        // Only the callback is checked; a null binding has already failed at the superclass call.
        Intrinsics.checkNotNullParameter(onLabelSelected, "onLabelSelected");
        this.binding = binding;
        this.onLabelSelected = onLabelSelected;
    }
}
