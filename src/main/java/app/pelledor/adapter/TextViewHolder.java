package app.pelledor.adapter;

import android.widget.TextView;

import app.bindings.ViewPairBinding;

import t1.j_2;
import t1.y1_2;

public final class TextViewHolder extends y1_2 {

    public final j_2 adapter;

    public final ViewPairBinding binding;

    public TextViewHolder(j_2 adapter, ViewPairBinding binding) {
        // The binding's first view must be a TextView; it becomes the holder's item view.
        super((TextView) binding.firstView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
