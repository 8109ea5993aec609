/*
 * Wraps a root container and two child views, and the caller's variant decides how getRoot types
 * the root: variant 0 expects a ConstraintLayout, and any other value a FrameLayout. The caller
 * must pass a root of the matching class, or the cast in a() throws ClassCastException.
 */
package app.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameContainerBinding implements i2.a_2 {
    // Selects which of the merged layouts this binding holds.
    public final int variant;
    public final ViewGroup root;
    public final View firstView;
    public final View secondView;

    public FrameContainerBinding(ViewGroup rootView, View firstView, View secondView, int variant) {
        this.variant = variant;
        this.root = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public final View a() {
        int variant = this.variant;
        ViewGroup root = this.root;
        switch (variant) {
            case 0: return (ConstraintLayout) root;
            default: return (FrameLayout) root;
        }
    }

    @Override
    public final View getRoot() {
        return a();
    }
}
