/*
 * Inflates the assets list screen, looks up its toolbar, the adjust and transfer rows, the list
 * and the add button by id, then wraps the same view objects in a RadioSettingsBinding. This
 * binding and views therefore point at one set of views, so whatever is done through either is
 * seen through the other. Order matters in the constructor: views is built last, after every field
 * it receives has been looked up.
 */
package pro.pelledor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.bindings.RadioSettingsBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pro.pelledor.R;

/**
 * View binding of fragment_assets. The assets screen's helpers see the same views as
 * RadioSettingsBinding (its coordinator variant), held in views.
 */
public final class FragmentAssetsBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBarLayout;
    public final MaterialToolbar toolbar;
    public final ImageView imgMore;
    public final ConstraintLayout clAdjust;
    public final ConstraintLayout clTransfer;
    public final TextView txtAdjust;
    public final TextView txtAdjustDesc;
    public final TextView txtTransfer;
    public final TextView txtTransferDesc;
    public final RecyclerView rvAssets;
    public final FloatingActionButton fabAdd;
    public final RadioSettingsBinding views;

    private FragmentAssetsBinding(CoordinatorLayout root) {
        this.root = root;
        appBarLayout = root.findViewById(R.id.app_bar_layout);
        toolbar = root.findViewById(R.id.toolbar);
        imgMore = root.findViewById(R.id.img_more);
        clAdjust = root.findViewById(R.id.cl_adjust);
        clTransfer = root.findViewById(R.id.cl_transfer);
        txtAdjust = root.findViewById(R.id.txt_adjust);
        txtAdjustDesc = root.findViewById(R.id.txt_adjust_desc);
        txtTransfer = root.findViewById(R.id.txt_transfer);
        txtTransferDesc = root.findViewById(R.id.txt_transfer_desc);
        rvAssets = root.findViewById(R.id.rv_assets);
        fabAdd = root.findViewById(R.id.fab_add);
        // root fills both the first and the fifth argument, so both CoordinatorLayout slots get
        // this screen's root. The argument order differs from the field order above, and arguments
        // of the same type, such as the four TextViews, can be swapped without a compile error, so
        // check each position when editing.
        views = new RadioSettingsBinding(root, appBarLayout, clAdjust, clTransfer, root, fabAdd, imgMore, rvAssets,
                toolbar, txtAdjust, txtAdjustDesc, txtTransfer, txtTransferDesc);
    }

    /**
     * Declared with the narrower CoordinatorLayout return type, which still satisfies
     * ViewBinding's getRoot, so callers get the root without a cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * The inflater's result is cast to CoordinatorLayout; if the returned view is anything else
     * this throws ClassCastException.
     */
    public static FragmentAssetsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentAssetsBinding((CoordinatorLayout) inflater.inflate(R.layout.fragment_assets, parent, attachToParent));
    }
}
