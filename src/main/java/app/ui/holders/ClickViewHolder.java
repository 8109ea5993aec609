/*
 * Holds a LabelItemBinding row with its context and a Function1 click callback.
 */
package app.ui.holders;

import android.content.Context;

import app.bindings.LabelItemBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.RecyclerView;

public final class ClickViewHolder extends RecyclerView.ViewHolder {

    public static final int STABILITY = 0;

    public final Context context;
    public final LabelItemBinding binding;

    public final Function1 onClickListener;

    public ClickViewHolder(Context context, LabelItemBinding binding, Function1 onClickListener) {
        // The root is read before the checks below, so a null binding throws before context or
        // callback are checked.
        super(binding.root);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.context = context;
        this.binding = binding;
        this.onClickListener = onClickListener;
    }
}
