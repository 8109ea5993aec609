package app.ui.holders;

import android.content.Context;

import app.bindings.LabelItemBinding;

import dc.d0_2;

import app.pelledor.coroutines.ReportsFragmentRef;

import t1.y1_2;

public final class ActionMenuViewHolder extends y1_2 {

    public final Context context;

    public final LabelItemBinding binding;

    public final ReportsFragmentRef onActionListener;

    public static final int STABILITY = 0;

    /**
     * binding must be non-null, because its root is read first. MenuClickListener takes
     * onActionListener's fragment to build and place the popup.
     */
    public ActionMenuViewHolder(Context context, LabelItemBinding binding, ReportsFragmentRef onActionListener) {
        d0_2.k(context, "context");
        d0_2.k(onActionListener, "onActionListener");
        super(binding.root);
        this.context = context;
        this.binding = binding;
        this.onActionListener = onActionListener;
    }
}
