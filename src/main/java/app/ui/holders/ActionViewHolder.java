package app.ui.holders;

import android.content.Context;

import adapter.AssetActionListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;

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
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onActionListener, "onActionListener");
        this.context = context;
        this.binding = binding;
        this.onActionListener = onActionListener;
    }
}
