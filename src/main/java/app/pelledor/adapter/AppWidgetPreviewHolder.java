/*
 * Keeps the FrameTextBinding of one preview row for binding, and passes its root view up as the
 * item view.
 */
package app.pelledor.adapter;

import app.bindings.FrameTextBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class AppWidgetPreviewHolder extends ViewHolder {

    public final FrameTextBinding binding;

    public AppWidgetPreviewHolder(FrameTextBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
