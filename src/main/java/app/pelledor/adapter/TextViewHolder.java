/*
 * Holds a ViewPairBinding whose root must be a TextView, used as the item view, and keeps a
 * reference to the adapter passed in.
 */
package app.pelledor.adapter;

import android.widget.TextView;

import app.bindings.ViewPairBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {

    public final RecyclerView.Adapter adapter;

    public final ViewPairBinding binding;

    public TextViewHolder(RecyclerView.Adapter adapter, ViewPairBinding binding) {
        super((TextView) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
