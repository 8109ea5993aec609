/*
 * Binds two coordinator-rooted layouts that share a header, three icons, a toolbar and seven
 * labels; variant 1 is the tabbed layout and variant 0 the purchase screen. The variant 0
 * constructor also fills a set of non-final alias fields that point at the same view objects as
 * the generic fields, so purchase code can use its own names for them. The variant 1 constructor
 * leaves those aliases null. getRoot returns the CoordinatorLayout root for either variant.
 */
package app.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import app.pelledor.ui.MyAppBarLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

public final class CoordinatorProfileBinding implements i2.a_2 {
    // Selects which of the merged layouts this binding holds.
    public final int variant;
    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    /**
     * Typed ViewGroup because variant 1 stores a CollapsingToolbarLayout here and variant 0 a
     * ConstraintLayout.
     */
    public final ViewGroup collapsingView;
    /**
     * Holds a FloatingActionButton in variant 1, and in variant 0 a ConstraintLayout that is also
     * exposed as ll_yearly.
     */
    public final View fabView;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final View fourthView;
    /**
     * Holds a TabLayout in variant 1 and a NestedScrollView in variant 0. Both are FrameLayout
     * subclasses, so the one field type fits either.
     */
    public final FrameLayout frameContainer;
    public final MaterialToolbar toolbar;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final View statusView;
    public final View detailView;
    public final FrameLayout footerContainer;
    public final View pagerView;
    // The purchase screen's names of variant 0's views
    public View sixthView;
    /**
     * Only the variant 0 constructor sets these aliases, so they stay null in variant 1 instances
     * and should be read only after checking variant. Because they are non-final, reassigning one
     * leaves the generic field it mirrors unchanged.
     */
    public View seventhView;
    public TextView recheck;
    public View ll_monthly;
    public View ll_permanent;
    public View ll_yearly;
    public TextView txtManageSubscription;
    public View viewSnackbarAnchor;
    public TextView firstPriceText;
    public TextView secondPriceText;
    public TextView thirdPriceText;

    /**
     * Builds variant 1, using the custom MyAppBarLayout as the app bar; the purchase aliases are
     * not set here.
     */
    public CoordinatorProfileBinding(CoordinatorLayout rootView, MyAppBarLayout appBar, ConstraintLayout headerLayout,
            ConstraintLayout contentLayout, CollapsingToolbarLayout collapsingView, CoordinatorLayout coordinator,
            FloatingActionButton fabView, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
            ImageView fourthView, TabLayout frameContainer, MaterialToolbar toolbar, TextView label1, TextView label2,
            TextView label3, TextView label4, TextView label5, TextView label6, TextView label7, TextView statusView,
            TextView detailView, FrameLayout footerContainer, ViewPager2 pagerView) {
        variant = 1;
        this.root = rootView;
        this.appBar = appBar;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.collapsingView = collapsingView;
        this.fabView = fabView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthView = fourthView;
        this.frameContainer = frameContainer;
        this.toolbar = toolbar;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.statusView = statusView;
        this.detailView = detailView;
        this.footerContainer = footerContainer;
        this.pagerView = pagerView;
    }

    /**
     * Builds variant 0, the purchase screen. After the generic fields are filled, the aliases are
     * pointed at the same objects; for example, ll_monthly, ll_permanent and ll_yearly take
     * contentLayout, collapsingView and fabView.
     */
    public CoordinatorProfileBinding(CoordinatorLayout rootView, AppBarLayout appBar, ConstraintLayout headerLayout,
            CoordinatorLayout coordinator, FrameLayout footerContainer, ImageView firstIcon, ImageView secondIcon,
            ImageView thirdIcon, ConstraintLayout contentLayout, ConstraintLayout collapsingView,
            LinearLayout fourthView, ConstraintLayout fabView, NestedScrollView frameContainer,
            CircularProgressIndicator statusView, MaterialToolbar toolbar, TextView label1, TextView label2,
            TextView label3, TextView label4, TextView label5, TextView label6, TextView label7, View detailView,
            View pagerView) {
        variant = 0;
        this.root = rootView;
        this.appBar = appBar;
        this.headerLayout = headerLayout;
        this.footerContainer = footerContainer;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.contentLayout = contentLayout;
        this.collapsingView = collapsingView;
        this.fourthView = fourthView;
        this.fabView = fabView;
        this.frameContainer = frameContainer;
        this.statusView = statusView;
        this.toolbar = toolbar;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.detailView = detailView;
        this.pagerView = pagerView;
        // Each alias shares its object with a generic field. For example, txtManageSubscription
        // and label2 are the same TextView, so a text set through one is seen through the other.
        this.sixthView = statusView;
        this.seventhView = detailView;
        this.recheck = label6;
        this.ll_monthly = contentLayout;
        this.ll_permanent = collapsingView;
        this.ll_yearly = fabView;
        this.txtManageSubscription = label2;
        this.viewSnackbarAnchor = pagerView;
        // The price aliases are not in label order: first is label3, second is label7 and third is
        // label4.
        this.firstPriceText = label3;
        this.secondPriceText = label7;
        this.thirdPriceText = label4;
    }

    @Override
    public final View getRoot() {
        // There is only a default branch and root is already a CoordinatorLayout, so variants 0
        // and 1 return the same field without a cast.
        int variant = this.variant;
        CoordinatorLayout root = this.root;
        switch (variant) {
            default: return root;
        }
    }
}
