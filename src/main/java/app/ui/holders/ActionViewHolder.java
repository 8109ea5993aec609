package app.ui.holders;

import android.content.Context;

import adapter.AssetActionListener;

import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;
import dc.d0_2;

/**
 * binding must be non-null, because binding.getRoot() is read for the superclass call before any field
 * is set.
 */
public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;
    public final Context context;
    public final AssetActionListener onActionListener;

    public ActionViewHolder(Context context, ViewBinding binding, AssetActionListener onActionListener) {
        super(binding.getRoot());
        d0_2.k(context, "context");
        d0_2.k(onActionListener, "onActionListener");
        this.context = context;
        this.binding = binding;
        this.onActionListener = onActionListener;
    }
}
