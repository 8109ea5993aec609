/*
 * Holds one list row built from a LabelItemBinding, with its context and the ReportsFragmentRef
 * that MenuClickListener reads to open a report popup.
 */
package app.ui.holders;

import android.content.Context;

import app.bindings.LabelItemBinding;

import kotlin.jvm.internal.Intrinsics;

import app.pelledor.coroutines.ReportsFragmentRef;

import androidx.recyclerview.widget.RecyclerView;

public final class ActionMenuViewHolder extends RecyclerView.ViewHolder {

    public final Context context;

    public final LabelItemBinding binding;

    public final ReportsFragmentRef onActionListener;

    public static final int STABILITY = 0;

    public ActionMenuViewHolder(Context context, LabelItemBinding binding, ReportsFragmentRef onActionListener) {
        // binding is used here before the null checks, so a null binding fails with
        // NullPointerException.
        super(binding.root);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onActionListener, "onActionListener");
        this.context = context;
        this.binding = binding;
        this.onActionListener = onActionListener;
    }
}
