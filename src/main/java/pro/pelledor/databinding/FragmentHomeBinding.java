/*
 * Inflates the home screen and, once, in the private constructor, looks up its header, tabs,
 * search row, pager and add button by id. Both pager fields refer to one ViewPager2 object, so
 * there is a single adapter and a single current page between them, and code written against
 * either name drives the same pager.
 */
package pro.pelledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.pelledor.ui.MyAppBarLayout;
import app.pelledor.ui.MyEditText;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import pro.pelledor.R;

/**
 * View binding of fragment_home. The asset pager is reached as viewPager and as assetPager.
 */
public final class FragmentHomeBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final MyAppBarLayout appBarLayout;
    public final View viewHeader;
    public final TextView txtHeader;
    public final TabLayout tabLayout;
    public final ConstraintLayout clSearch;
    public final MyEditText edtSearch;
    public final ImageView imgClear;
    public final ViewPager2 viewPager;
    public final ViewPager2 assetPager;
    public final FloatingActionButton fabAdd;

    private FragmentHomeBinding(CoordinatorLayout root) {
        this.root = root;
        appBarLayout = root.findViewById(R.id.app_bar_layout);
        viewHeader = root.findViewById(R.id.view_header);
        txtHeader = root.findViewById(R.id.txt_header);
        tabLayout = root.findViewById(R.id.tab_layout);
        clSearch = root.findViewById(R.id.cl_search);
        edtSearch = root.findViewById(R.id.edt_search);
        imgClear = root.findViewById(R.id.img_clear);
        viewPager = root.findViewById(R.id.view_pager);
        // Copied from viewPager instead of looked up again, so it is always the same object; if
        // view_pager is missing from the layout, both fields are null.
        assetPager = viewPager;
        fabAdd = root.findViewById(R.id.fab_add);
    }

    /**
     * The narrower CoordinatorLayout return type still satisfies ViewBinding, and callers need no
     * cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * The cast requires the view returned by the inflater to be a CoordinatorLayout.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentHomeBinding((CoordinatorLayout) inflater.inflate(R.layout.fragment_home, parent, attachToParent));
    }
}
