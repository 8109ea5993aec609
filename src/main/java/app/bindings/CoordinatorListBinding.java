/*
 * Holds a list screen's views: a coordinator root with an app bar, a toolbar, a floating action
 * button and a RecyclerView. Every branch of a() returns the root unchanged, so getRoot gives the
 * same CoordinatorLayout whatever variant the caller passes.
 */
package app.bindings;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CoordinatorListBinding implements i2.a_2 {
    // Selects which of the merged layouts this binding holds.
    public final int variant;
    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final FloatingActionButton fab;
    public final RecyclerView listView;
    public final MaterialToolbar toolbar;

    /**
     * The variant is only stored; since root is already typed CoordinatorLayout, no cast depends
     * on it.
     */
    public CoordinatorListBinding(CoordinatorLayout rootView, AppBarLayout appBar, CoordinatorLayout content,
            FloatingActionButton fab, RecyclerView listView, MaterialToolbar toolbar, int variant) {
        this.variant = variant;
        this.root = rootView;
        this.appBar = appBar;
        this.fab = fab;
        this.listView = listView;
        this.toolbar = toolbar;
    }

    /**
     * The switch has only a default branch, so variant does not affect the result.
     */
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
