/*
 * Inflates fragment_reports and looks up its views once by id, keeping them in final fields for
 * the reports screen. The constructor is private, so inflate is the only way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.pelledor.ui.MyAppBarLayout;
import pro.pelledor.R;

/** View binding of fragment_reports. */
public final class FragmentReportsBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final MyAppBarLayout appBarLayout;
    public final View viewStatusBar;
    public final View viewHeader;
    public final RecyclerView rvReports;
    public final FloatingActionButton fabAdd;
    public final CircularProgressIndicator progressIndicator;
    public final LinearLayout llRetry;
    public final LinearLayout llEmptyList;

    /**
     * Requires the view to be a CoordinatorLayout, or the cast throws ClassCastException.
     * findViewById returns null for an id missing under view, so any of the other fields may be
     * null.
     */
    private FragmentReportsBinding(View view) {
        root = (CoordinatorLayout) view;
        appBarLayout = view.findViewById(R.id.app_bar_layout);
        viewStatusBar = view.findViewById(R.id.view_status_bar);
        viewHeader = view.findViewById(R.id.view_header);
        rvReports = view.findViewById(R.id.rv_reports);
        fabAdd = view.findViewById(R.id.fab_add);
        progressIndicator = view.findViewById(R.id.progress_indicator);
        llRetry = view.findViewById(R.id.ll_retry);
        llEmptyList = view.findViewById(R.id.ll_empty_list);
    }

    /**
     * When attachToParent is true, LayoutInflater returns parent rather than the inflated layout.
     * The constructor then casts parent and searches from it, so parent itself must be a
     * CoordinatorLayout.
     */
    public static FragmentReportsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentReportsBinding(inflater.inflate(R.layout.fragment_reports, parent, attachToParent));
    }

    /**
     * Narrowed to CoordinatorLayout so callers need no cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
