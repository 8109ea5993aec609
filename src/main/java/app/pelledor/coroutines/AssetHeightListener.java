/*
 * One-shot layout listener that copies the coordinator layout's measured height into the asset
 * fragment's screenHeight field once a layout pass has given it a size.
 */
package app.pelledor.coroutines;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.pelledor.ui.fragments.AssetFragment;

public final class AssetHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View layout;
    public final AssetFragment fragment;

    public AssetHeightListener(CoordinatorLayout coordinatorLayout, AssetFragment assetFragment) {
        this.layout = coordinatorLayout;
        this.fragment = assetFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        View layout = this.layout;
        // Removing itself first means this runs only once, not on every later layout pass.
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        layout.getWidth();
        this.fragment.screenHeight = layout.getHeight();
    }
}
