package app.pelledor.adapter;

import app.bindings.FrameTextBinding;

import t1.y1_2;

public final class AppWidgetPreviewHolder extends y1_2 {

    /**
     * The inflated row views; binding.root is what the superclass receives.
     */
    public final FrameTextBinding binding;

    public AppWidgetPreviewHolder(FrameTextBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
