/*
 * Holds the theme screen's views as public final fields, so callers reach each view without a
 * lookup. Each field is set once in the constructor from the argument at the same position, and
 * getRoot hands back the root field. Nothing is checked on construction, so a null or misplaced
 * argument shows up only when a caller uses that field.
 */
package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.pelledor.ui.ThemeApplyView;
import app.pelledor.ui.ThemeColorView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/** View binding of fragment_theme (the theme screen); ThemeFragment looks the views up. */
public final class AppBarBinding implements ViewBinding {
    /**
     * getRoot returns this root field. contentView is a second CoordinatorLayout, and the
     * constructor does not require the two to differ.
     */
    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final CoordinatorLayout contentView;
    public final ExtendedFloatingActionButton fabApply;
    public final NestedScrollView nestedScroll;
    public final ThemeApplyView themeApply;
    public final View themeBlue;
    /**
     * The six ThemeColorView fields share one type, so swapping two of their arguments still
     * compiles but puts a colour view in the wrong field. The same holds for the plain View fields
     * themeBlue, greenTheme, orangeTheme, pinkTheme, purpleTheme and yellowTheme.
     */
    public final ThemeColorView blueColorView;
    public final ThemeColorView greenColorView;
    public final ThemeColorView orangeColorView;
    public final ThemeColorView pinkColorView;
    public final ThemeColorView purpleColorView;
    public final ThemeColorView yellowColorView;
    public final View greenTheme;
    public final View orangeTheme;
    public final View pinkTheme;
    public final View purpleTheme;
    public final View yellowTheme;
    public final MaterialToolbar toolbar;
    public final TextView autoText;
    public final TextView darkText;
    public final TextView lightText;
    public final View line1;
    public final View line2;
    public final View modesBorder;

    /**
     * The 25 parameters follow the field order exactly, and an argument's position is the only
     * link between a caller's view and the field it fills.
     */
    public AppBarBinding(CoordinatorLayout root, AppBarLayout appBar, CoordinatorLayout contentView, ExtendedFloatingActionButton fabApply, NestedScrollView nestedScroll, ThemeApplyView themeApply, View themeBlue, ThemeColorView blueColorView, ThemeColorView greenColorView, ThemeColorView orangeColorView, ThemeColorView pinkColorView, ThemeColorView purpleColorView, ThemeColorView yellowColorView, View greenTheme, View orangeTheme, View pinkTheme, View purpleTheme, View yellowTheme, MaterialToolbar toolbar, TextView autoText, TextView darkText, TextView lightText, View line1, View line2, View modesBorder) {
        this.root = root;
        this.appBar = appBar;
        this.contentView = contentView;
        this.fabApply = fabApply;
        this.nestedScroll = nestedScroll;
        this.themeApply = themeApply;
        this.themeBlue = themeBlue;
        this.blueColorView = blueColorView;
        this.greenColorView = greenColorView;
        this.orangeColorView = orangeColorView;
        this.pinkColorView = pinkColorView;
        this.purpleColorView = purpleColorView;
        this.yellowColorView = yellowColorView;
        this.greenTheme = greenTheme;
        this.orangeTheme = orangeTheme;
        this.pinkTheme = pinkTheme;
        this.purpleTheme = purpleTheme;
        this.yellowTheme = yellowTheme;
        this.toolbar = toolbar;
        this.autoText = autoText;
        this.darkText = darkText;
        this.lightText = lightText;
        this.line1 = line1;
        this.line2 = line2;
        this.modesBorder = modesBorder;
    }

    /**
     * The return type narrows ViewBinding's View to CoordinatorLayout, so callers get the
     * coordinator without a cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
