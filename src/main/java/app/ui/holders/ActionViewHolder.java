package app.ui.holders;

import android.content.Context;

import adapter.AssetActionListener;

import dc.d0_2;

import i2.a_2;

import t1.y1_2;

/**
 * binding must be non-null, because binding.a() is read for the superclass call before any field
 * is set.
 */
public final class ActionViewHolder extends y1_2 {
    public final a_2 binding;
    public final Context context;
    public final AssetActionListener onActionListener;

    public ActionViewHolder(Context context, a_2 binding, AssetActionListener onActionListener) {
        d0_2.k(context, "context");
        d0_2.k(onActionListener, "onActionListener");
        super(binding.a());
        this.context = context;
        this.binding = binding;
        this.onActionListener = onActionListener;
    }
}
