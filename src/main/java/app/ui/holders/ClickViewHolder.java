package app.ui.holders;

import android.content.Context;

import app.bindings.LabelItemBinding;

import dc.d0_2;

import ld.l_2;

import t1.y1_2;

public final class ClickViewHolder extends y1_2 {

    public static final int STABILITY = 0;

    public final Context context;
    public final LabelItemBinding binding;

    public final l_2 onClickListener;

    /**
     * binding must be non-null, because its root is read for the superclass call before the
     * context and listener are stored.
     */
    public ClickViewHolder(Context context, LabelItemBinding binding, l_2 onClickListener) {
        d0_2.k(context, "context");
        d0_2.k(onClickListener, "onClickListener");
        super(binding.root);
        this.context = context;
        this.binding = binding;
        this.onClickListener = onClickListener;
    }
}
