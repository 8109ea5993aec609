/*
 * Serves the manage screen as both a permission-result callback and a window-insets listener. A
 * granted result opens the daily reminder dialog; a denied one passes the binding root and the
 * not-granted message to dc.d0_2.f0. The insets handler spreads system-bar insets over three views
 * and consumes them. Both paths read the fragment's binding and stop with throw null when it is
 * null.
 */
package app.pelledor.coroutines;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.pelledor.ui.fragments.ManageFragment;

import app.bindings.ManageBinding;

import pro.pelledor.R;

public final class ManageFragmentListener implements ActivityResultCallback, OnApplyWindowInsetsListener {

    public final ManageFragment fragment;

    public ManageFragmentListener(ManageFragment manageFragment) {
        this.fragment = manageFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result is unboxed directly, so a null result would throw NullPointerException here.
        boolean isGranted = (Boolean) obj;
        ManageFragment manageFragment = this.fragment;
        dc.d0_2.k(manageFragment, "this$0");
        if (isGranted) {
            manageFragment.showDailyReminderDialog();
        } else {
            ManageBinding manageBinding = manageFragment.binding;
            if (manageBinding == null) {
                dc.d0_2.i0("binding");
                throw null;
            }
            CoordinatorLayout root = manageBinding.root;
            dc.d0_2.j(root, "binding.root");
            String string = manageFragment.s(R.string.notification_permission_not_granted);
            dc.d0_2.j(string, "getString(R.string.notif\u2026n_permission_not_granted)");
            dc.d0_2.f0(root, string, null, 6);
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        ManageFragment manageFragment = this.fragment;
        dc.d0_2.k(manageFragment, "this$0");
        dc.d0_2.k(view, "view");
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        dc.d0_2.j(insets, "windowInsets.getInsets(systemBars())");
        // Only left and right come from the insets; top and bottom keep the view's own padding.
        // With insets of left 0, top 63 and right 48, the view gets 0 and 48 at its sides.
        view.setPadding(insets.left, view.getPaddingTop(), insets.right, view.getPaddingBottom());
        ManageBinding manageBinding = manageFragment.binding;
        if (manageBinding == null) {
            dc.d0_2.i0("binding");
            throw null;
        }
        View appBarLayout = manageBinding.appBarLayout;
        dc.d0_2.j(appBarLayout, "binding.appBarLayout");
        // The top inset becomes the app bar's top padding, so its content starts below the status
        // bar.
        appBarLayout.setPadding(appBarLayout.getPaddingLeft(), insets.top, appBarLayout.getPaddingRight(), appBarLayout.getPaddingBottom());
        ManageBinding manageBinding2 = manageFragment.binding;
        if (manageBinding2 == null) {
            dc.d0_2.i0("binding");
            throw null;
        }
        View view2 = manageBinding2.viewStatusBar;
        dc.d0_2.j(view2, "binding.viewStatusBar");
        // The status-bar view takes the same top inset, as bottom padding, matching the space the
        // app bar gains at its top.
        view2.setPadding(view2.getPaddingLeft(), view2.getPaddingTop(), view2.getPaddingRight(), insets.top);
        // Returning CONSUMED stops the insets from being passed on to child views, so none of them
        // add the same padding again.
        return WindowInsetsCompat.CONSUMED;
    }
}
