/*
 * Binds a coordinator-rooted list screen with a progress indicator, a RecyclerView, empty and
 * status texts, and a retry row. The constructor stores rowLayout twice, as rowLayout and as
 * llRetry, so either name reaches the same LinearLayout. getRoot returns the CoordinatorLayout
 * root through a(), whose only branch ignores the variant.
 */
package app.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.pelledor.ui.MyLinearLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ProgressListBinding implements i2.a_2 {
    // Selects which of the merged layouts this binding holds.
    public final int variant;
    public final CoordinatorLayout root;
    public final FrameLayout frameView;
    public final MyLinearLayout linearView;
    public final LinearLayout rowLayout;
    // The retry row (ll_retry) under the name the load-state collectors read.
    public final LinearLayout llRetry;
    public final CircularProgressIndicator progressView;
    public final RecyclerView listView;
    public final TextView emptyText;
    public final TextView statusText;

    /**
     * The variant is stored as given, and since a() has only a default branch, any value yields
     * the same root.
     */
    public ProgressListBinding(CoordinatorLayout rootView, FrameLayout frameView, MyLinearLayout linearView,
            LinearLayout rowLayout, CircularProgressIndicator progressView, RecyclerView listView, TextView emptyText,
            TextView statusText, int variant) {
        this.variant = variant;
        this.root = rootView;
        this.frameView = frameView;
        this.linearView = linearView;
        this.rowLayout = rowLayout;
        this.llRetry = rowLayout;
        this.progressView = progressView;
        this.listView = listView;
        this.emptyText = emptyText;
        this.statusText = statusText;
    }

    public final View a() {
        int variant = this.variant;
        CoordinatorLayout root = this.root;
        switch (variant) {
            default: return root;
        }
    }

    @Override
    public final View getRoot() {
        return a();
    }
}
