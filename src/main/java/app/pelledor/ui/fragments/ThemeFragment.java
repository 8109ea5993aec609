/*
 * Builds and drives the theme picker screen, where the user chooses a display mode and one of six
 * accent colours. The constructor sets up a shared MainViewModel and sixty lazily computed colour
 * values. onCreateView checks every required view and assembles an AppBarBinding. onViewCreated
 * reads the stored mode and colour from the view model's prefsRepository, paints the screen
 * through applyThemeColors, and wires click, scroll and insets listeners plus the app bar show and
 * hide animators. Every painting method reads savedThemeMode and savedThemeColor, so any code that
 * changes those two fields must call applyThemeColors or animateSelectedThemeCircle afterwards to
 * bring the views in line.
 */
package app.pelledor.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelProvider;

import animation.ThemeApplyAnimatorListener;
import animation.ThemeApplyUpdateListener;
import animation.ViewUpdateListener;

import app.pelledor.MainActivity;
import app.pelledor.ui.ThemeApplyView;
import app.pelledor.ui.ThemeColorView;
import app.pelledor.viewmodels.MainViewModel;

import app.bindings.AppBarBinding;

import app.pelledor.coroutines.ThemeAlphaUpdateListener;
import callbacks.ThemeColorSupplier;
import callbacks.ThemeColorSupplierAlt;
import callbacks.ThemeFragmentInjector;
import app.pelledor.coroutines.ThemeOptionClickListener;
import app.pelledor.coroutines.ThemeScrollInsetsListener;

import com.google.android.material.elevation.ElevationOverlayProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kotlin.jvm.functions.Function1;

import androidx.core.graphics.ColorUtils;

import kotlin.Pair;

import kotlin.jvm.internal.Ref;

import app.pelledor.navigation.NavCallbackLambda;
import lazies.ViewModelLazies;

import pro.pelledor.R;
import app.ui.sheets.BackStackEntryStoreSupplier;
import app.ui.sheets.NavMainProvider;
import app.ui.sheets.ViewModelFactorySupplier;

import app.util3.AppHelpers;

import androidx.core.view.WindowInsetsControllerCompat;
import checks.StateChecks;
import hiltsupport.GetContextFix;
import kotlincore.LazyValue2;
import kotlinsupport.Reflection;
import androidx.viewbinding.ViewBindings;
import viewcompat.ViewCompatInsets;

/**
 * Implements GeneratedComponentManager so Hilt can ask this fragment for its component. The
 * component is built on demand in generatedComponent() and then reused.
 */
public final class ThemeFragment extends Fragment implements GeneratedComponentManager<Object> {
    
    public static final int initialValue = 0;
    
    /**
     * Created once by initializeComponentContext from the base context. getContext() returns it
     * instead of the plain base context.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    
    /**
     * When true, getContext() still hands out componentContext after the base context is gone.
     * When false, it returns null in that case.
     */
    public boolean disableGetContextFix;
    
    /**
     * Volatile so that the unsynchronized first null check in generatedComponent() sees a fully
     * built manager, which double-checked locking depends on.
     */
    public volatile FragmentComponentManager componentManager;
    
    /**
     * Lock for the slow path of generatedComponent(). It guards only the one-time creation of
     * componentManager.
     */
    public final Object componentManagerLock = new Object();
    
    /**
     * Shared by both onAttach overloads so the injection step runs at most once per instance, even
     * if both overloads are called.
     */
    public boolean injected = false;
    
    /**
     * Resolves MainViewModel against the store that the constructor's storeProducer supplies, not
     * this fragment's own store.
     */
    public final Lazy mainViewModelLazy;
    
    /**
     * Null until onCreateView succeeds. Every method that touches views reads it without a null
     * check, so those methods must only run while the view exists.
     */
    public AppBarBinding binding;
    
    /**
     * Mode code: 1 is dark and 3 follows the system night setting. Any other value, 2 included,
     * counts as not dark in isDarkMode. onViewCreated overwrites it from preferences.
     */
    public int currentThemeMode = 3;
    
    /**
     * The mode that isDarkMode, applyThemeColors and onDestroy's sibling logic actually read.
     * onViewCreated copies currentThemeMode into it.
     */
    public int savedThemeMode = 3;
    
    /**
     * Colour code 1 to 6, in the order pink, purple, blue, green, yellow, orange, as the switches
     * in applyThemeColors use them. Loaded from preferences in onViewCreated.
     */
    public int currentThemeColor = 2;
    
    /**
     * The colour that applyThemeColors and animateSelectedThemeCircle switch on. Any value outside
     * 1 to 6 leaves every selected-colour value at 0.
     */
    public int savedThemeColor = 2;
    
    /**
     * Each colour has ten LazyValue2 fields, five for light mode and five for dark mode. Each
     * field holds a supplier that is read through getValue() and cast to Number.
     */
    public final LazyValue2 pinkTintLight;
    
    public final LazyValue2 pinkButtonLight;
    
    public final LazyValue2 pinkTextLight;
    
    public final LazyValue2 pinkBackgroundLight;
    
    public final LazyValue2 pinkTitleLight;
    
    public final LazyValue2 pinkTintDark;
    
    public final LazyValue2 pinkButtonDark;
    
    public final LazyValue2 pinkTextDark;
    
    public final LazyValue2 pinkBackgroundDark;
    
    public final LazyValue2 pinkTitleDark;
    
    public final LazyValue2 purpleTintLight;
    
    public final LazyValue2 purpleButtonLight;
    
    public final LazyValue2 purpleTextLight;
    
    public final LazyValue2 purpleBackgroundLight;
    
    public final LazyValue2 purpleTitleLight;
    
    public final LazyValue2 purpleTintDark;
    
    public final LazyValue2 purpleButtonDark;
    
    public final LazyValue2 purpleTextDark;
    
    public final LazyValue2 purpleBackgroundDark;
    
    public final LazyValue2 purpleTitleDark;
    
    public final LazyValue2 blueTintLight;
    
    public final LazyValue2 blueButtonLight;
    
    public final LazyValue2 blueTextLight;
    
    public final LazyValue2 blueBackgroundLight;
    
    public final LazyValue2 blueTitleLight;
    
    public final LazyValue2 blueTintDark;
    
    public final LazyValue2 blueButtonDark;
    
    public final LazyValue2 blueTextDark;
    
    public final LazyValue2 blueBackgroundDark;
    
    public final LazyValue2 blueTitleDark;
    
    public final LazyValue2 greenTintLight;
    
    public final LazyValue2 greenButtonLight;
    
    public final LazyValue2 greenTextLight;
    
    public final LazyValue2 greenBackgroundLight;
    
    public final LazyValue2 greenTitleLight;
    
    public final LazyValue2 greenTintDark;
    
    public final LazyValue2 greenButtonDark;
    
    public final LazyValue2 greenTextDark;
    
    public final LazyValue2 greenBackgroundDark;
    
    public final LazyValue2 greenTitleDark;
    
    public final LazyValue2 yellowTintLight;
    
    public final LazyValue2 yellowButtonLight;
    
    public final LazyValue2 yellowTextLight;
    
    public final LazyValue2 yellowBackgroundLight;
    
    public final LazyValue2 yellowTitleLight;
    
    public final LazyValue2 yellowTintDark;
    
    public final LazyValue2 yellowButtonDark;
    
    public final LazyValue2 yellowTextDark;
    
    public final LazyValue2 yellowBackgroundDark;
    
    public final LazyValue2 yellowTitleDark;
    
    public final LazyValue2 orangeTintLight;
    
    public final LazyValue2 orangeButtonLight;
    
    public final LazyValue2 orangeTextLight;
    
    public final LazyValue2 orangeBackgroundLight;
    
    public final LazyValue2 orangeTitleLight;
    
    public final LazyValue2 orangeTintDark;
    
    public final LazyValue2 orangeButtonDark;
    
    public final LazyValue2 orangeTextDark;
    
    public final LazyValue2 orangeBackgroundDark;
    
    public final LazyValue2 orangeTitleDark;
    
    /**
     * Built in onViewCreated but not started there. It first runs the 0-to-1 value animator, then
     * raises the app bar elevation from 0 to 4 dp.
     */
    public AnimatorSet showAnimatorSet;
    
    /**
     * The mirror of showAnimatorSet: it lowers the elevation from 4 dp to 0 first, then runs the
     * 1-to-0 value animator.
     */
    public AnimatorSet hideAnimatorSet;
    
    /**
     * Chooses the app bar background alpha in applyThemeColors: 255 when true, 0 when false. It
     * defaults to false, which leaves the bar transparent.
     */
    public boolean isBackgroundVisible;
    
    /**
     * Builds only lazy holders, so no resources or view model are touched until something first
     * calls getValue().
     */
    public ThemeFragment() {
        super();
        
        // The owner is produced lazily because the fragment has no navigation state or context yet
        // while it is being constructed.
        NavMainProvider ownerProducer = new NavMainProvider(this, 19);
        LazyValue2 ownerLazy = new LazyValue2(ownerProducer);
        BackStackEntryStoreSupplier storeProducer = new BackStackEntryStoreSupplier(ownerLazy, 19);
        
        // The store producer and the factory supplier both read the same ownerLazy, so the view
        // model's store and its factory come from one owner.
        this.mainViewModelLazy = ViewModelLazies.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), storeProducer, new ViewModelFactorySupplier(this, ownerLazy, 19));
        
        // Supplier indices follow a fixed block of ten for each colour: +0 background dark, +1
        // button dark, +2 title dark, +3 text dark, +4 tint dark, and +5 to +9 the same five for
        // light. For example, pink starts at 0, so its light tint is 9.
        this.pinkTintLight = new LazyValue2(new ThemeColorSupplier(this, 9));
        
        this.pinkButtonLight = new LazyValue2(new ThemeColorSupplier(this, 6));
        
        this.pinkTextLight = new LazyValue2(new ThemeColorSupplier(this, 8));
        
        this.pinkBackgroundLight = new LazyValue2(new ThemeColorSupplier(this, 5));
        
        this.pinkTitleLight = new LazyValue2(new ThemeColorSupplier(this, 7));
        
        this.pinkTintDark = new LazyValue2(new ThemeColorSupplier(this, 4));
        
        this.pinkButtonDark = new LazyValue2(new ThemeColorSupplier(this, 1));
        
        this.pinkTextDark = new LazyValue2(new ThemeColorSupplier(this, 3));
        
        this.pinkBackgroundDark = new LazyValue2(new ThemeColorSupplier(this, 0));
        
        this.pinkTitleDark = new LazyValue2(new ThemeColorSupplier(this, 2));
        
        // Purple uses the same supplier class as pink, starting at block offset 10.
        this.purpleTintLight = new LazyValue2(new ThemeColorSupplier(this, 19));
        
        this.purpleButtonLight = new LazyValue2(new ThemeColorSupplier(this, 16));
        
        this.purpleTextLight = new LazyValue2(new ThemeColorSupplier(this, 18));
        
        this.purpleBackgroundLight = new LazyValue2(new ThemeColorSupplier(this, 15));
        
        this.purpleTitleLight = new LazyValue2(new ThemeColorSupplier(this, 17));
        
        this.purpleTintDark = new LazyValue2(new ThemeColorSupplier(this, 14));
        
        this.purpleButtonDark = new LazyValue2(new ThemeColorSupplier(this, 11));
        
        this.purpleTextDark = new LazyValue2(new ThemeColorSupplier(this, 13));
        
        this.purpleBackgroundDark = new LazyValue2(new ThemeColorSupplier(this, 10));
        
        this.purpleTitleDark = new LazyValue2(new ThemeColorSupplier(this, 12));
        
        // Blue reuses the index numbers 0 to 19 but through ThemeColorSupplierAlt, so blue maps to
        // pink's indices and green to purple's on the alternative supplier.
        this.blueTintLight = new LazyValue2(new ThemeColorSupplierAlt(this, 9));
        
        this.blueButtonLight = new LazyValue2(new ThemeColorSupplierAlt(this, 6));
        
        this.blueTextLight = new LazyValue2(new ThemeColorSupplierAlt(this, 8));
        
        this.blueBackgroundLight = new LazyValue2(new ThemeColorSupplierAlt(this, 5));
        
        this.blueTitleLight = new LazyValue2(new ThemeColorSupplierAlt(this, 7));
        
        this.blueTintDark = new LazyValue2(new ThemeColorSupplierAlt(this, 4));
        
        this.blueButtonDark = new LazyValue2(new ThemeColorSupplierAlt(this, 1));
        
        this.blueTextDark = new LazyValue2(new ThemeColorSupplierAlt(this, 3));
        
        this.blueBackgroundDark = new LazyValue2(new ThemeColorSupplierAlt(this, 0));
        
        this.blueTitleDark = new LazyValue2(new ThemeColorSupplierAlt(this, 2));
        
        this.greenTintLight = new LazyValue2(new ThemeColorSupplierAlt(this, 19));
        
        this.greenButtonLight = new LazyValue2(new ThemeColorSupplierAlt(this, 16));
        
        this.greenTextLight = new LazyValue2(new ThemeColorSupplierAlt(this, 18));
        
        this.greenBackgroundLight = new LazyValue2(new ThemeColorSupplierAlt(this, 15));
        
        this.greenTitleLight = new LazyValue2(new ThemeColorSupplierAlt(this, 17));
        
        this.greenTintDark = new LazyValue2(new ThemeColorSupplierAlt(this, 14));
        
        this.greenButtonDark = new LazyValue2(new ThemeColorSupplierAlt(this, 11));
        
        this.greenTextDark = new LazyValue2(new ThemeColorSupplierAlt(this, 13));
        
        this.greenBackgroundDark = new LazyValue2(new ThemeColorSupplierAlt(this, 10));
        
        this.greenTitleDark = new LazyValue2(new ThemeColorSupplierAlt(this, 12));
        
        // Yellow uses block offset 20 on ThemeColorSupplier, and orange below uses offset 20 on
        // ThemeColorSupplierAlt.
        this.yellowTintLight = new LazyValue2(new ThemeColorSupplier(this, 29));
        
        this.yellowButtonLight = new LazyValue2(new ThemeColorSupplier(this, 26));
        
        this.yellowTextLight = new LazyValue2(new ThemeColorSupplier(this, 28));
        
        this.yellowBackgroundLight = new LazyValue2(new ThemeColorSupplier(this, 25));
        
        this.yellowTitleLight = new LazyValue2(new ThemeColorSupplier(this, 27));
        
        this.yellowTintDark = new LazyValue2(new ThemeColorSupplier(this, 24));
        
        this.yellowButtonDark = new LazyValue2(new ThemeColorSupplier(this, 21));
        
        this.yellowTextDark = new LazyValue2(new ThemeColorSupplier(this, 23));
        
        this.yellowBackgroundDark = new LazyValue2(new ThemeColorSupplier(this, 20));
        
        this.yellowTitleDark = new LazyValue2(new ThemeColorSupplier(this, 22));
        
        this.orangeTintLight = new LazyValue2(new ThemeColorSupplierAlt(this, 29));
        
        this.orangeButtonLight = new LazyValue2(new ThemeColorSupplierAlt(this, 26));
        
        this.orangeTextLight = new LazyValue2(new ThemeColorSupplierAlt(this, 28));
        
        this.orangeBackgroundLight = new LazyValue2(new ThemeColorSupplierAlt(this, 25));
        
        this.orangeTitleLight = new LazyValue2(new ThemeColorSupplierAlt(this, 27));
        
        this.orangeTintDark = new LazyValue2(new ThemeColorSupplierAlt(this, 24));
        
        this.orangeButtonDark = new LazyValue2(new ThemeColorSupplierAlt(this, 21));
        
        this.orangeTextDark = new LazyValue2(new ThemeColorSupplierAlt(this, 23));
        
        this.orangeBackgroundDark = new LazyValue2(new ThemeColorSupplierAlt(this, 20));
        
        this.orangeTitleDark = new LazyValue2(new ThemeColorSupplierAlt(this, 22));
        
    }
    
    /**
     * The legacy overload, which receives the Activity itself and so can check the re-attach rule
     * directly.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        
        // A retained Hilt fragment would keep a wrapper around an old activity, so re-attaching to
        // a different activity fails here with an IllegalStateException.
        StateChecks.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        
        // Must come before generatedComponent(), which the component manager builds from this
        // fragment's context.
        initializeComponentContext();
        
        // The cast to ThemeFragmentInjector throws ClassCastException if the component has another
        // type. getClass() only forces that cast.
        if (!injected) {
            injected = true;
            // the generated injector has nothing to inject into this fragment
            ((ThemeFragmentInjector) generatedComponent()).getClass();
        }
    }
    
    /**
     * The Context overload does the same setup as the Activity overload but skips the re-attach
     * check.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        
        initializeComponentContext();
        
        if (!injected) {
            injected = true;
            ((ThemeFragmentInjector) generatedComponent()).getClass();
        }
    }
    
    /**
     * Clones the inflater with a Hilt context wrapper, so the views inflated for this fragment get
     * a context bound to this fragment's component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        
        return (inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this)));
    }
    
    /**
     * Inflates fragment_theme and binds it by hand. Every listed view is required, and any missing
     * one makes the method throw instead of returning a view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses attachToRoot false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_theme, container, false);
        
        // Before each lookup, missingId is set to the id about to be checked. A break out of the
        // block therefore always leaves missingId naming the first view that was not found.
        int missingId;
        
        // looks up every view of the layout; the first one missing is reported below
        lookup:
        {
            missingId = R.id.app_bar_layout;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout);
            if (appBar == null) {
                break lookup;
            }
            
            missingId = R.id.cl_color;
            // cl_color and cl_mode are only checked for presence. Neither is kept or passed to the
            // binding.
            if (ViewBindings.findChildViewById(view, R.id.cl_color) == null) {
                break lookup;
            }
            
            missingId = R.id.cl_mode;
            if (ViewBindings.findChildViewById(view, R.id.cl_mode) == null) {
                break lookup;
            }
            
            // The inflated root is cast directly, so a layout whose root is not a
            // CoordinatorLayout fails with ClassCastException rather than the missing-view error.
            CoordinatorLayout root = (CoordinatorLayout) view;
            
            missingId = R.id.fab_apply;
            ExtendedFloatingActionButton fabApply = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(view, R.id.fab_apply);
            if (fabApply == null) {
                break lookup;
            }
            
            missingId = R.id.nested_scroll_view;
            NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.nested_scroll_view);
            if (nestedScroll == null) {
                break lookup;
            }
            
            missingId = R.id.theme_apply_view;
            ThemeApplyView themeApply = (ThemeApplyView) ViewBindings.findChildViewById(view, R.id.theme_apply_view);
            if (themeApply == null) {
                break lookup;
            }
            
            missingId = R.id.theme_blue;
            View themeBlue = ViewBindings.findChildViewById(view, R.id.theme_blue);
            if (themeBlue == null) {
                break lookup;
            }
            
            missingId = R.id.theme_color_blue;
            ThemeColorView blueColorView = (ThemeColorView) ViewBindings.findChildViewById(view, R.id.theme_color_blue);
            if (blueColorView == null) {
                break lookup;
            }
            
            missingId = R.id.theme_color_green;
            ThemeColorView greenColorView = (ThemeColorView) ViewBindings.findChildViewById(view, R.id.theme_color_green);
            if (greenColorView == null) {
                break lookup;
            }
            
            missingId = R.id.theme_color_orange;
            ThemeColorView orangeColorView = (ThemeColorView) ViewBindings.findChildViewById(view, R.id.theme_color_orange);
            if (orangeColorView == null) {
                break lookup;
            }
            
            missingId = R.id.theme_color_pink;
            ThemeColorView pinkColorView = (ThemeColorView) ViewBindings.findChildViewById(view, R.id.theme_color_pink);
            if (pinkColorView == null) {
                break lookup;
            }
            
            missingId = R.id.theme_color_purple;
            ThemeColorView purpleColorView = (ThemeColorView) ViewBindings.findChildViewById(view, R.id.theme_color_purple);
            if (purpleColorView == null) {
                break lookup;
            }
            
            missingId = R.id.theme_color_yellow;
            ThemeColorView yellowColorView = (ThemeColorView) ViewBindings.findChildViewById(view, R.id.theme_color_yellow);
            if (yellowColorView == null) {
                break lookup;
            }
            
            missingId = R.id.theme_green;
            View greenTheme = ViewBindings.findChildViewById(view, R.id.theme_green);
            if (greenTheme == null) {
                break lookup;
            }
            
            missingId = R.id.theme_orange;
            View orangeTheme = ViewBindings.findChildViewById(view, R.id.theme_orange);
            if (orangeTheme == null) {
                break lookup;
            }
            
            missingId = R.id.theme_pink;
            View pinkTheme = ViewBindings.findChildViewById(view, R.id.theme_pink);
            if (pinkTheme == null) {
                break lookup;
            }
            
            missingId = R.id.theme_purple;
            View purpleTheme = ViewBindings.findChildViewById(view, R.id.theme_purple);
            if (purpleTheme == null) {
                break lookup;
            }
            
            missingId = R.id.theme_yellow;
            View yellowTheme = ViewBindings.findChildViewById(view, R.id.theme_yellow);
            if (yellowTheme == null) {
                break lookup;
            }
            
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar == null) {
                break lookup;
            }
            
            missingId = R.id.txt_auto;
            TextView autoText = (TextView) ViewBindings.findChildViewById(view, R.id.txt_auto);
            if (autoText == null) {
                break lookup;
            }
            
            missingId = R.id.txt_dark;
            TextView darkText = (TextView) ViewBindings.findChildViewById(view, R.id.txt_dark);
            if (darkText == null) {
                break lookup;
            }
            
            missingId = R.id.txt_light;
            TextView lightText = (TextView) ViewBindings.findChildViewById(view, R.id.txt_light);
            if (lightText == null) {
                break lookup;
            }
            
            missingId = R.id.view_line_1;
            View line1 = ViewBindings.findChildViewById(view, R.id.view_line_1);
            if (line1 == null) {
                break lookup;
            }
            
            missingId = R.id.view_line_2;
            View line2 = ViewBindings.findChildViewById(view, R.id.view_line_2);
            if (line2 == null) {
                break lookup;
            }
            
            missingId = R.id.view_modes_border;
            View modesBorder = ViewBindings.findChildViewById(view, R.id.view_modes_border);
            if (modesBorder == null) {
                break lookup;
            }
            
            // The root is passed twice, in the first and third positions of the binding's
            // constructor.
            this.binding = new AppBarBinding(root, appBar, root, fabApply, nestedScroll, themeApply, themeBlue,
                    blueColorView, greenColorView, orangeColorView, pinkColorView, purpleColorView, yellowColorView,
                    greenTheme, orangeTheme, pinkTheme, purpleTheme, yellowTheme, toolbar, autoText, darkText,
                    lightText, line1, line2, modesBorder);
            
            // The insets listener is attached to the root. A second ThemeScrollInsetsListener
            // instance is later used as the scroll listener in onViewCreated.
            ThemeScrollInsetsListener insetsListener = new ThemeScrollInsetsListener(this);
            
            ViewCompatInsets.setOnApplyWindowInsetsListener(root, insetsListener);
            
            // Reached only when all twenty-four lookups succeed. This is the only place binding is
            // assigned.
            return this.binding.root;
        }
        
        // getResourceName turns the id into its package:type/name form for the message. The
        // exception type is NullPointerException, not Resources.NotFoundException.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    /**
     * Resets the status and navigation bar icon appearance from the system night flag, not from
     * savedThemeMode, before the fragment is destroyed.
     */
    @Override
    public final void onDestroy() {
        // Masks uiMode with UI_MODE_NIGHT_MASK (0x30) and compares it with UI_MODE_NIGHT_YES (32).
        // requireContext through V() still succeeds here because onDestroy runs before onDetach.
        boolean uiMode = (V().getResources().getConfiguration().uiMode & 0x30) == 32;
        
        Activity activity = getActivity();
        
        if (activity != null) {
            Window window = activity.getWindow();
            
            if (window != null) {
                View decorView = window.getDecorView();
                
                // Uses a separate WindowInsetsControllerCompat for each bar. Light bars, meaning
                // dark icons, are set only when the system is not in night mode.
                WindowInsetsControllerCompat queryFactory = new WindowInsetsControllerCompat(window, decorView);
                
                boolean lightBars = !uiMode;
                queryFactory.setAppearanceLightStatusBars(lightBars);
                
                View decorView2 = window.getDecorView();
                
                WindowInsetsControllerCompat queryFactory2 = new WindowInsetsControllerCompat(window, decorView2);
                
                queryFactory2.setAppearanceLightNavigationBars(lightBars);
            }
        }
        
        // Called last, so the window changes happen while getActivity() still returns the host.
        super.onDestroy();
    }
    
    /**
     * Logs the screen on every resume, not once per creation, and only when the host is a
     * MainActivity.
     */
    @Override
    public final void onResume() {
        super.onResume();
        
        FragmentActivity activity = getActivity();
        
        // Any other host type gives null, and logging is skipped without error.
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        
        if (mainActivity != null) {
            mainActivity.logScreenView("ThemeFragment");
        }
    }
    
    /**
     * Needs binding from onCreateView. It loads the stored choices, paints the screen, wires
     * listeners and builds the app bar animators.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Lazy mainViewModelLazy = this.mainViewModelLazy;
        
        // The 3 passed with the key matches the initial value of currentThemeMode.
        int prefsRepository = ((MainViewModel) mainViewModelLazy.getValue()).prefsRepository.getInt(3, "app_theme_mode");
        
        this.currentThemeMode = prefsRepository;
        
        // The 2 passed with the key matches the initial value of currentThemeColor.
        int prefsRepository2 = ((MainViewModel) mainViewModelLazy.getValue()).prefsRepository.getInt(2, "app_theme_color");
        
        this.currentThemeColor = prefsRepository2;
        // Saved and current values start equal, so the first paint shows the stored choice.
        this.savedThemeMode = this.currentThemeMode;
        this.savedThemeColor = prefsRepository2;
        
        // Passes true so the six colour swatches are tinted as well, not just the mode row and the
        // app bar.
        applyThemeColors(true);
        
        AppBarBinding binding = this.binding;
        // Each control gets its own ThemeOptionClickListener. Only the integer differs: 0 for
        // navigation, 1 for the apply button, 2 to 4 for the mode texts and 5 to 10 for the colour
        // swatches.
        ThemeOptionClickListener fragmentClickListener = new ThemeOptionClickListener(this, 0);
        
        binding.toolbar.setNavigationOnClickListener(fragmentClickListener);
        
        TextView textView = binding.darkText;
        ThemeOptionClickListener clickListener = new ThemeOptionClickListener(this, 2);
        
        textView.setOnClickListener((android.view.View.OnClickListener)clickListener);
        
        TextView textView2 = binding.lightText;
        ThemeOptionClickListener clickListener2 = new ThemeOptionClickListener(this, 3);
        
        textView2.setOnClickListener((android.view.View.OnClickListener)clickListener2);
        
        TextView textView3 = binding.autoText;
        ThemeOptionClickListener clickListener3 = new ThemeOptionClickListener(this, 4);
        
        textView3.setOnClickListener((android.view.View.OnClickListener)clickListener3);
        
        android.view.View view2 = binding.pinkTheme;
        ThemeOptionClickListener clickListener4 = new ThemeOptionClickListener(this, 5);
        
        view2.setOnClickListener((android.view.View.OnClickListener)clickListener4);
        
        android.view.View view3 = binding.purpleTheme;
        ThemeOptionClickListener clickListener5 = new ThemeOptionClickListener(this, 6);
        
        view3.setOnClickListener((android.view.View.OnClickListener)clickListener5);
        
        android.view.View view4 = binding.themeBlue;
        ThemeOptionClickListener clickListener6 = new ThemeOptionClickListener(this, 7);
        
        view4.setOnClickListener((android.view.View.OnClickListener)clickListener6);
        
        android.view.View view5 = binding.greenTheme;
        ThemeOptionClickListener clickListener7 = new ThemeOptionClickListener(this, 8);
        
        view5.setOnClickListener((android.view.View.OnClickListener)clickListener7);
        
        android.view.View view6 = binding.yellowTheme;
        ThemeOptionClickListener clickListener8 = new ThemeOptionClickListener(this, 9);
        
        view6.setOnClickListener((android.view.View.OnClickListener)clickListener8);
        
        android.view.View view7 = binding.orangeTheme;
        ThemeOptionClickListener clickListener9 = new ThemeOptionClickListener(this, 10);
        
        view7.setOnClickListener((android.view.View.OnClickListener)clickListener9);
        
        ExtendedFloatingActionButton extendedFloatingActionButton = binding.fabApply;
        ThemeOptionClickListener clickListener10 = new ThemeOptionClickListener(this, 1);
        
        extendedFloatingActionButton.setOnClickListener((android.view.View.OnClickListener)clickListener10);
        
        NestedScrollView nestedScrollView = binding.nestedScroll;
        // A new instance of the insets listener class, here registered through its
        // OnScrollChangeListener side.
        ThemeScrollInsetsListener scrollChangeListener = new ThemeScrollInsetsListener(this);
        
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) scrollChangeListener);
        
        AppBarBinding binding2 = this.binding;
        
        // Both value animators run for 150 ms with a linear curve. ThemeAlphaUpdateListener with 0
        // or 1 receives their updates on binding2.
        ValueAnimator show = ValueAnimator.ofFloat(0, 1);
        
        show.setDuration(150);
        
        show.setInterpolator(new LinearInterpolator());
        
        ThemeAlphaUpdateListener alphaUpdateListener = new ThemeAlphaUpdateListener(binding2, 0);
        
        show.addUpdateListener(alphaUpdateListener);
        
        ValueAnimator hide = ValueAnimator.ofFloat(1, 0);
        
        hide.setDuration(150);
        
        hide.setInterpolator(new LinearInterpolator());
        
        ThemeAlphaUpdateListener alphaUpdateListener2 = new ThemeAlphaUpdateListener(binding2, 1);
        
        hide.addUpdateListener(alphaUpdateListener2);
        
        // The raised elevation is 4 dp in pixels. For example, at a density of 2.0 that is 8 px,
        // so showElevation animates from 0 to 8.
        float dpToPx = AppHelpers.dpToPx(requireContext(), 4);
        
        float[] floatArray = new float[]{0, dpToPx};
        
        AppBarLayout appBarLayout = binding2.appBar;
        
        ObjectAnimator showElevation = ObjectAnimator.ofFloat(appBarLayout, "elevation", floatArray);
        
        showElevation.setDuration(150);
        
        showElevation.setInterpolator(new LinearInterpolator());
        
        ObjectAnimator hideElevation = ObjectAnimator.ofFloat(appBarLayout, "elevation", new float[]{dpToPx, 0});
        
        hideElevation.setDuration(150);
        
        hideElevation.setInterpolator(new LinearInterpolator());
        
        // play(show) followed by play(showElevation).after(show) runs the two in sequence, taking
        // 300 ms in total.
        AnimatorSet animatorSet = new AnimatorSet();
        
        animatorSet.play(show);
        
        animatorSet.play(showElevation).after(show);
        
        this.showAnimatorSet = animatorSet;
        
        // The hide set reverses the order: elevation drops first, and the value animator runs only
        // after it ends.
        AnimatorSet animatorSet2 = new AnimatorSet();
        
        animatorSet2.play(hideElevation);
        
        animatorSet2.play(hide).after(hideElevation);
        
        this.hideAnimatorSet = animatorSet2;
        
    }
    
    /** The option clicks' name for applyThemeColors. */
    public final void refreshModeSelection(boolean withColor) {
        applyThemeColors(withColor);
    }

    /** The option clicks' name for animateSelectedThemeCircle. */
    public final void refreshColorSelection() {
        animateSelectedThemeCircle();
    }

    /**
     * Paints the whole screen from savedThemeMode and savedThemeColor. This covers the bar icon
     * appearance, the app bar, the background, the toolbar, the mode segments, the swatch
     * visibility and the apply button. When withColor is true, the six swatches are also tinted.
     */
    public final void applyThemeColors(boolean withColor) {
        // Evaluated once, so every colour chosen below comes from the same light or dark set.
        boolean isDark = isDarkMode();
        
        // All six tints are resolved on every call, even when withColor is false, because the
        // selected one also serves as primary below.
        int pinkTint;
        if (isDark) {
            pinkTint = ((Number) pinkTintDark.getValue()).intValue();
        } else {
            pinkTint = ((Number) pinkTintLight.getValue()).intValue();
        }
        
        int purpleTint;
        if (isDark) {
            purpleTint = ((Number) purpleTintDark.getValue()).intValue();
        } else {
            purpleTint = ((Number) purpleTintLight.getValue()).intValue();
        }
        
        int blueTint;
        if (isDark) {
            blueTint = ((Number) blueTintDark.getValue()).intValue();
        } else {
            blueTint = ((Number) blueTintLight.getValue()).intValue();
        }
        
        int greenTint;
        if (isDark) {
            greenTint = ((Number) greenTintDark.getValue()).intValue();
        } else {
            greenTint = ((Number) greenTintLight.getValue()).intValue();
        }
        
        int yellowTint;
        if (isDark) {
            yellowTint = ((Number) yellowTintDark.getValue()).intValue();
        } else {
            yellowTint = ((Number) yellowTintLight.getValue()).intValue();
        }
        
        int orangeTint;
        if (isDark) {
            orangeTint = ((Number) orangeTintDark.getValue()).intValue();
        } else {
            orangeTint = ((Number) orangeTintLight.getValue()).intValue();
        }
        
        // These five values come only from the selected colour. The remaining styling is derived
        // from them with alpha changes.
        int buttonColor;
        int buttonContentColor;
        int backgroundColor;
        int titleColor;
        int primary;
        
        // For example, savedThemeColor 3 in dark mode uses blueButtonDark, blueTextDark,
        // blueBackgroundDark and blueTitleDark, with blueTintDark as primary.
        switch (savedThemeColor) {
            case 1:
                buttonColor = isDark ? ((Number) pinkButtonDark.getValue()).intValue() : ((Number) pinkButtonLight.getValue()).intValue();
                buttonContentColor = isDark ? ((Number) pinkTextDark.getValue()).intValue() : ((Number) pinkTextLight.getValue()).intValue();
                backgroundColor = isDark ? ((Number) pinkBackgroundDark.getValue()).intValue() : ((Number) pinkBackgroundLight.getValue()).intValue();
                titleColor = isDark ? ((Number) pinkTitleDark.getValue()).intValue() : ((Number) pinkTitleLight.getValue()).intValue();
                primary = pinkTint;
                break;
            case 2:
                buttonColor = isDark ? ((Number) purpleButtonDark.getValue()).intValue() : ((Number) purpleButtonLight.getValue()).intValue();
                buttonContentColor = isDark ? ((Number) purpleTextDark.getValue()).intValue() : ((Number) purpleTextLight.getValue()).intValue();
                backgroundColor = isDark ? ((Number) purpleBackgroundDark.getValue()).intValue() : ((Number) purpleBackgroundLight.getValue()).intValue();
                titleColor = isDark ? ((Number) purpleTitleDark.getValue()).intValue() : ((Number) purpleTitleLight.getValue()).intValue();
                primary = purpleTint;
                break;
            case 3:
                buttonColor = isDark ? ((Number) blueButtonDark.getValue()).intValue() : ((Number) blueButtonLight.getValue()).intValue();
                buttonContentColor = isDark ? ((Number) blueTextDark.getValue()).intValue() : ((Number) blueTextLight.getValue()).intValue();
                backgroundColor = isDark ? ((Number) blueBackgroundDark.getValue()).intValue() : ((Number) blueBackgroundLight.getValue()).intValue();
                titleColor = isDark ? ((Number) blueTitleDark.getValue()).intValue() : ((Number) blueTitleLight.getValue()).intValue();
                primary = blueTint;
                break;
            case 4:
                buttonColor = isDark ? ((Number) greenButtonDark.getValue()).intValue() : ((Number) greenButtonLight.getValue()).intValue();
                buttonContentColor = isDark ? ((Number) greenTextDark.getValue()).intValue() : ((Number) greenTextLight.getValue()).intValue();
                backgroundColor = isDark ? ((Number) greenBackgroundDark.getValue()).intValue() : ((Number) greenBackgroundLight.getValue()).intValue();
                titleColor = isDark ? ((Number) greenTitleDark.getValue()).intValue() : ((Number) greenTitleLight.getValue()).intValue();
                primary = greenTint;
                break;
            case 5:
                buttonColor = isDark ? ((Number) yellowButtonDark.getValue()).intValue() : ((Number) yellowButtonLight.getValue()).intValue();
                buttonContentColor = isDark ? ((Number) yellowTextDark.getValue()).intValue() : ((Number) yellowTextLight.getValue()).intValue();
                backgroundColor = isDark ? ((Number) yellowBackgroundDark.getValue()).intValue() : ((Number) yellowBackgroundLight.getValue()).intValue();
                titleColor = isDark ? ((Number) yellowTitleDark.getValue()).intValue() : ((Number) yellowTitleLight.getValue()).intValue();
                primary = yellowTint;
                break;
            case 6:
                buttonColor = isDark ? ((Number) orangeButtonDark.getValue()).intValue() : ((Number) orangeButtonLight.getValue()).intValue();
                buttonContentColor = isDark ? ((Number) orangeTextDark.getValue()).intValue() : ((Number) orangeTextLight.getValue()).intValue();
                backgroundColor = isDark ? ((Number) orangeBackgroundDark.getValue()).intValue() : ((Number) orangeBackgroundLight.getValue()).intValue();
                titleColor = isDark ? ((Number) orangeTitleDark.getValue()).intValue() : ((Number) orangeTitleLight.getValue()).intValue();
                primary = orangeTint;
                break;
            // An unknown colour code makes every value 0. ColorUtils keeps 0 as 0 alpha for
            // colours set through setAlphaComponent, so those parts are drawn transparent.
            default:
                buttonColor = 0;
                buttonContentColor = 0;
                backgroundColor = 0;
                titleColor = 0;
                primary = 0;
                break;
        }
        
        AppBarBinding binding = this.binding;
        
        Activity activity = getActivity();
        
        // Light bars, meaning dark icons, follow the saved mode here. onDestroy later resets them
        // from the system mode.
        if (activity != null) {
            Window window = activity.getWindow();
            
            if (window != null) {
                View decorView = window.getDecorView();
                
                WindowInsetsControllerCompat queryFactory = new WindowInsetsControllerCompat(window, decorView);
                
                boolean lightBars = !isDark;
                queryFactory.setAppearanceLightStatusBars(lightBars);
                
                View decorView2 = window.getDecorView();
                
                WindowInsetsControllerCompat queryFactory2 = new WindowInsetsControllerCompat(window, decorView2);
                
                queryFactory2.setAppearanceLightNavigationBars(lightBars);
            }
        }
        
        // app bar color: the background with the primary elevation overlay at 4dp
        int appBarColor = new ElevationOverlayProvider(true, primary, 0, 0, getResources().getDisplayMetrics().density).compositeOverlay(backgroundColor, AppHelpers.dpToPx(requireContext(), 4));
        
        android.view.View appBarView = binding.appBar;
        
        Drawable background = appBarView.getBackground();
        
        if (background != null) {
            // SRC_IN keeps the drawable's shape but replaces its colour with appBarColor.
            background.setColorFilter(new PorterDuffColorFilter(appBarColor, PorterDuff.Mode.SRC_IN));
        }
        
        Drawable background2 = appBarView.getBackground();
        
        if (background2 != null) {
            // Alpha is applied after the colour filter. Both act on the same background drawable,
            // so the bar stays coloured but shows only when isBackgroundVisible is true.
            background2.setAlpha(isBackgroundVisible ? 255 : 0);
        }
        
        // contentView takes the full background colour, while the app bar gets the overlaid
        // version. This makes the bar stand out once it is visible.
        binding.contentView.setBackgroundColor(backgroundColor);
        
        MaterialToolbar toolbar = binding.toolbar;
        // 230 of 255 is about 90 % opacity for the title and navigation icon.
        toolbar.setTitleTextColor(ColorUtils.setAlphaComponent(titleColor, 230));
        toolbar.setNavigationIconTint(ColorUtils.setAlphaComponent(titleColor, 230));
        
        AppBarBinding binding2 = this.binding;
        
        // f is the 3 dp corner radius and strokeWidth the 1 dp outline, both in pixels.
        float f = AppHelpers.dpToPx(requireContext(), 3);
        int strokeWidth = AppHelpers.dpToPx(requireContext(), 1);
        // 26 of 255 is about 10 % opacity. This is used both as the ripple colour and as the fill
        // of the selected segment.
        int primary10 = ColorUtils.setAlphaComponent(primary, 26);
        
        ColorStateList valueOf = ColorStateList.valueOf(primary10);
        
        // Separators and the outer border use the title colour at 30 % (77), and the mode labels
        // use it at 60 % (153).
        int lineColor = ColorUtils.setAlphaComponent(titleColor, 77);
        
        int textColor = ColorUtils.setAlphaComponent(titleColor, 153);
        
        // The outer border of the mode row is fully rounded and stroked only, so the fill stays
        // transparent.
        GradientDrawable gradientDrawable = new GradientDrawable();
        
        gradientDrawable.setCornerRadii(new float[]{f, f, f, f, f, f, f, f});
        gradientDrawable.setStroke(strokeWidth, lineColor);
        
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        
        gradientDrawable2.setColor(lineColor);
        
        GradientDrawable gradientDrawable3 = new GradientDrawable();
        
        // setCornerRadii takes x,y pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Setting indices 0, 1, 6 and 7 rounds only the left side, which is used for
        // the dark label.
        float[] fArr = new float[8];
        
        fArr[0] = f;
        fArr[1] = f;
        fArr[6] = f;
        fArr[7] = f;
        
        gradientDrawable3.setCornerRadii(fArr);
        
        GradientDrawable gradientDrawable4 = new GradientDrawable();
        
        float[] fArr2 = new float[8];
        
        fArr2[0] = f;
        fArr2[1] = f;
        fArr2[6] = f;
        fArr2[7] = f;
        
        gradientDrawable4.setCornerRadii(fArr2);
        gradientDrawable4.setColor(primary);
        
        GradientDrawable gradientDrawable5 = new GradientDrawable();
        
        float[] fArr3 = new float[8];
        
        fArr3[0] = f;
        fArr3[1] = f;
        fArr3[6] = f;
        fArr3[7] = f;
        
        gradientDrawable5.setCornerRadii(fArr3);
        gradientDrawable5.setStroke(strokeWidth, primary);
        gradientDrawable5.setColor(primary10);
        
        GradientDrawable gradientDrawable6 = new GradientDrawable();
        
        GradientDrawable gradientDrawable7 = new GradientDrawable();
        gradientDrawable7.setColor(primary);
        
        GradientDrawable gradientDrawable8 = new GradientDrawable();
        gradientDrawable8.setStroke(strokeWidth, primary);
        gradientDrawable8.setColor(primary10);
        
        GradientDrawable gradientDrawable9 = new GradientDrawable();
        
        // Indices 2 to 5 round only the right side, which is used for the auto label. The light
        // label's drawables keep square corners.
        float[] fArr4 = new float[8];
        
        fArr4[2] = f;
        fArr4[3] = f;
        fArr4[4] = f;
        fArr4[5] = f;
        
        gradientDrawable9.setCornerRadii(fArr4);
        
        GradientDrawable gradientDrawable10 = new GradientDrawable();
        
        float[] fArr5 = new float[8];
        
        fArr5[2] = f;
        fArr5[3] = f;
        fArr5[4] = f;
        fArr5[5] = f;
        
        gradientDrawable10.setCornerRadii(fArr5);
        gradientDrawable10.setColor(primary);
        
        GradientDrawable gradientDrawable11 = new GradientDrawable();
        
        float[] fArr6 = new float[8];
        
        fArr6[2] = f;
        fArr6[3] = f;
        fArr6[4] = f;
        fArr6[5] = f;
        
        gradientDrawable11.setCornerRadii(fArr6);
        gradientDrawable11.setStroke(strokeWidth, primary);
        gradientDrawable11.setColor(primary10);
        
        // Each RippleDrawable takes the 10 % ripple colour, a content layer and a mask. The mask
        // shapes are filled with primary so the ripple matches the segment's corners. The
        // even-numbered ripples carry the selected content with a primary stroke and a 10 % fill.
        RippleDrawable rippleDrawable = new RippleDrawable(valueOf, gradientDrawable3, gradientDrawable4);
        
        RippleDrawable rippleDrawable2 = new RippleDrawable(valueOf, gradientDrawable5, gradientDrawable4);
        
        RippleDrawable rippleDrawable3 = new RippleDrawable(valueOf, gradientDrawable6, gradientDrawable7);
        
        RippleDrawable rippleDrawable4 = new RippleDrawable(valueOf, gradientDrawable8, gradientDrawable7);
        
        RippleDrawable rippleDrawable5 = new RippleDrawable(valueOf, gradientDrawable9, gradientDrawable10);
        
        RippleDrawable rippleDrawable6 = new RippleDrawable(valueOf, gradientDrawable11, gradientDrawable10);
        
        // Both separator lines share one GradientDrawable instance.
        binding2.modesBorder.setBackground(gradientDrawable);
        
        binding2.line1.setBackground(gradientDrawable2);
        
        binding2.line2.setBackground(gradientDrawable2);
        
        binding2.darkText.setBackground(rippleDrawable);
        
        binding2.lightText.setBackground(rippleDrawable3);
        
        binding2.autoText.setBackground(rippleDrawable5);
        
        // All three labels are first reset to the unselected look, and both lines are hidden. The
        // branch below then marks at most one label as selected.
        binding2.darkText.setTextColor(textColor);
        
        binding2.lightText.setTextColor(textColor);
        
        binding2.autoText.setTextColor(textColor);
        
        binding2.line1.setVisibility(View.GONE);
        
        binding2.line2.setVisibility(View.GONE);
        
        // Mode 1 selects dark and shows line2, mode 2 selects light, and mode 3 selects auto and
        // shows line1. Any other value leaves every label unselected.
        int themeMode = savedThemeMode;
        
        if (themeMode != 1) {
            if (themeMode != 2) {
                if (themeMode == 3) {
                    binding2.autoText.setBackground(rippleDrawable6);
                    
                    binding2.autoText.setTextColor(primary);
                    
                    binding2.line1.setVisibility(View.VISIBLE);
                }
            } else {
                binding2.lightText.setBackground(rippleDrawable4);
                
                binding2.lightText.setTextColor(primary);
            }
        } else {
            binding2.darkText.setBackground(rippleDrawable2);
            
            binding2.darkText.setTextColor(primary);
            
            binding2.line2.setVisibility(View.VISIBLE);
        }
        
        // Swatch backgrounds use each tint at 39 of 255, about 15 % opacity. Each ThemeColorView
        // receives its full tint.
        if (withColor) {
            binding.pinkTheme.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.setAlphaComponent(pinkTint, 39)));
            
            binding.purpleTheme.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.setAlphaComponent(purpleTint, 39)));
            
            binding.themeBlue.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.setAlphaComponent(blueTint, 39)));
            
            binding.greenTheme.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.setAlphaComponent(greenTint, 39)));
            
            binding.yellowTheme.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.setAlphaComponent(yellowTint, 39)));
            
            binding.orangeTheme.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.setAlphaComponent(orangeTint, 39)));
            
            binding.pinkColorView.setColor(pinkTint);
            
            binding.purpleColorView.setColor(purpleTint);
            
            binding.blueColorView.setColor(blueTint);
            
            binding.greenColorView.setColor(greenTint);
            
            binding.yellowColorView.setColor(yellowTint);
            
            binding.orangeColorView.setColor(orangeTint);
        }
        
        AppBarBinding binding3 = this.binding;
        
        // All circles are made visible first, so a circle hidden by an earlier call for another
        // colour comes back.
        binding3.pinkColorView.setVisibility(View.VISIBLE);
        binding3.purpleColorView.setVisibility(View.VISIBLE);
        binding3.blueColorView.setVisibility(View.VISIBLE);
        binding3.greenColorView.setVisibility(View.VISIBLE);
        binding3.yellowColorView.setVisibility(View.VISIBLE);
        binding3.orangeColorView.setVisibility(View.VISIBLE);
        
        // the selected color's circle is hidden
        switch (savedThemeColor) {
            case 1:
                binding3.pinkColorView.setVisibility(View.INVISIBLE);
                break;
            case 2:
                binding3.purpleColorView.setVisibility(View.INVISIBLE);
                break;
            case 3:
                binding3.blueColorView.setVisibility(View.INVISIBLE);
                break;
            case 4:
                binding3.greenColorView.setVisibility(View.INVISIBLE);
                break;
            case 5:
                binding3.yellowColorView.setVisibility(View.INVISIBLE);
                break;
            case 6:
                binding3.orangeColorView.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
        
        // The apply button takes the selected button colour. Its ripple, icon and text use the
        // content colour, with the ripple at 10 % opacity.
        ColorStateList valueOf2 = ColorStateList.valueOf(buttonColor);
        
        ExtendedFloatingActionButton fabApply = binding.fabApply;
        
        fabApply.setBackgroundTintList(valueOf2);
        
        fabApply.setRippleColor(ColorStateList.valueOf(ColorUtils.setAlphaComponent(buttonContentColor, 26)));
        
        fabApply.setIconTint(ColorStateList.valueOf(buttonContentColor));
        
        fabApply.setTextColor(buttonContentColor);
    }
    
    /**
     * Returns the component held by componentManager, creating the manager on the first call only.
     */
    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists. The second check, made under the
        // lock, stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    
    /**
     * Animates a colour choice in two parts. First the chosen swatch's circle grows from its
     * minimum radius to half its height. Then themeApply reveals the chosen tint as a circle
     * spreading from that swatch's centre. When the reveal ends, NavCallbackLambda is left as its
     * callback.
     */
    public final void animateSelectedThemeCircle() {
        Float zero = 0.0F;
        
        // Starts at (0, 0). It is replaced only when savedThemeColor is between 1 and 6.
        Pair center = new Pair(zero, zero);
        
        // Kotlin's ObjectRef lets NavCallbackLambda read the chosen ThemeColorView, which is set
        // inside the switch below.
        Ref.ObjectRef viewHolderRef = new Ref.ObjectRef();
        
        int tintDark;
        
        AppBarBinding binding = this.binding;
        
        switch (savedThemeColor) {
            case 1:
                
                tintDark = ((Number) (isDarkMode() ? pinkTintDark : pinkTintLight).getValue()).intValue();
                
                center = getViewCenter(binding.pinkTheme);
                
                viewHolderRef.element = binding.pinkColorView;
                
                break;
            case 2:
                
                tintDark = ((Number) (isDarkMode() ? purpleTintDark : purpleTintLight).getValue()).intValue();
                
                center = getViewCenter(binding.purpleTheme);
                
                viewHolderRef.element = binding.purpleColorView;
                
                break;
            case 3:
                
                tintDark = ((Number) (isDarkMode() ? blueTintDark : blueTintLight).getValue()).intValue();
                
                center = getViewCenter(binding.themeBlue);
                
                viewHolderRef.element = binding.blueColorView;
                
                break;
            case 4:
                
                tintDark = ((Number) (isDarkMode() ? greenTintDark : greenTintLight).getValue()).intValue();
                
                center = getViewCenter(binding.greenTheme);
                
                viewHolderRef.element = binding.greenColorView;
                
                break;
            case 5:
                
                tintDark = ((Number) (isDarkMode() ? yellowTintDark : yellowTintLight).getValue()).intValue();
                
                center = getViewCenter(binding.yellowTheme);
                
                viewHolderRef.element = binding.yellowColorView;
                
                break;
            case 6:
                
                tintDark = ((Number) (isDarkMode() ? orangeTintDark : orangeTintLight).getValue()).intValue();
                
                center = getViewCenter(binding.orangeTheme);
                
                viewHolderRef.element = binding.orangeColorView;
                
                break;
            default:
                
                // For a color outside 1..6 no circle grows, viewHolderRef.element stays null, the
                // reveal paints with color 0 and its center stays at (0, 0).
                tintDark = 0;
                
                break;
        }
        
        ThemeColorView themeColorView7 = (ThemeColorView) viewHolderRef.element;
        
        // Any running animation on the circle is cancelled first, so two animators never drive the
        // same view at once.
        if (themeColorView7 != null) {
            ValueAnimator valueAnimator = themeColorView7.animator;
            
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            
            // The end radius is half the view's height. For example, a 48 px tall view grows to 24
            // px, starting from its own minRadius.
            ValueAnimator growAnimator = ValueAnimator.ofFloat(themeColorView7.minRadius, themeColorView7.getHeight() / 2);
            themeColorView7.animator = growAnimator;
            
            if (growAnimator != null) {
                growAnimator.setDuration(200);
            }
            
            ValueAnimator valueAnimator3 = themeColorView7.animator;
            
            if (valueAnimator3 != null) {
                valueAnimator3.setInterpolator(new DecelerateInterpolator());
            }
            
            ValueAnimator valueAnimator4 = themeColorView7.animator;
            
            if (valueAnimator4 != null) {
                valueAnimator4.addUpdateListener(new ViewUpdateListener(themeColorView7, 0));
            }
            
            ValueAnimator valueAnimator5 = themeColorView7.animator;
            
            if (valueAnimator5 != null) {
                valueAnimator5.start();
            }
        }
        
        AppBarBinding binding13 = this.binding;
        
        // Built before the reveal starts. It receives this fragment and the reference to the
        // chosen circle.
        NavCallbackLambda navCallbackLambda = new NavCallbackLambda(10, this, viewHolderRef);
        
        ThemeApplyView themeApply = binding13.themeApply;
        
        // Paint colour and centre are set before the reveal radius is computed, because that
        // radius depends on the centre.
        themeApply.paint.setColor(tintDark);
        
        Number centerX = (Number) center.getFirst();
        themeApply.centerX = centerX.floatValue();
        
        Number centerY = (Number) center.getSecond();
        themeApply.centerY = centerY.floatValue();
        
        ValueAnimator runningReveal = themeApply.revealAnimator;
        
        if (runningReveal != null && runningReveal.isStarted()) {
            // an interrupted reveal reports that it did not finish
            Function1 previousCallback = themeApply.onRevealEnd;
            
            if (previousCallback != null) {
                previousCallback.invoke(Boolean.FALSE);
            }
            
            // Listeners are removed before cancel(). Otherwise cancel() would fire the old
            // ThemeApplyAnimatorListener's end handling on top of the FALSE already sent.
            Animator previousReveal = themeApply.revealAnimator;
            
            if (previousReveal != null) {
                previousReveal.removeAllListeners();
            }
            
            ValueAnimator previousRevealAnimator = themeApply.revealAnimator;
            
            if (previousRevealAnimator != null) {
                previousRevealAnimator.cancel();
            }
        }
        
        // Set only after any old callback has been called, so the new callback is not the one told
        // that a reveal was interrupted.
        themeApply.onRevealEnd = navCallbackLambda;
        
        // The four corners used are (0, 0), (right, 0), (right, bottom) and (0, bottom), with
        // getRight and getBottom as the far edges.
        float origin = 0;
        
        // the reveal radius reaches the farthest corner of the view
        float radius = (float) Math.hypot(centerX.floatValue() - origin, centerY.floatValue() - origin);
        
        // The largest distance wins. For example, a centre at (100, 300) with right 1080 and
        // bottom 1920 gives 316.2, 1024.9, 1893.4 and 1623.1, so the radius is about 1893.4.
        float[] cornerDistances = {(float) Math.hypot(centerX.floatValue() - themeApply.getRight(), centerY.floatValue() - origin),
                (float) Math.hypot(centerX.floatValue() - themeApply.getRight(), centerY.floatValue() - themeApply.getBottom()),
                (float) Math.hypot(centerX.floatValue() - origin, centerY.floatValue() - themeApply.getBottom())};
        
        for (int index = 0; index < 3; index++) {
            radius = Math.max(radius, cornerDistances[index]);
        }
        
        // A running fade on themeApply is stopped before the new reveal begins.
        ValueAnimator fadeAnimator = themeApply.fadeAnimator;
        
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
        
        // The reveal grows from 0 to radius over 500 ms with a decelerating curve.
        ValueAnimator revealAnimator = ValueAnimator.ofFloat(0.0F, radius);
        themeApply.revealAnimator = revealAnimator;
        
        if (revealAnimator != null) {
            revealAnimator.setDuration(500L);
        }
        
        ValueAnimator revealAnimator2 = themeApply.revealAnimator;
        
        if (revealAnimator2 != null) {
            // The 200 ms delay equals the circle's 200 ms growth, so the reveal begins once the
            // circle has finished growing.
            revealAnimator2.setStartDelay(200L);
        }
        
        ValueAnimator revealAnimator3 = themeApply.revealAnimator;
        
        if (revealAnimator3 != null) {
            revealAnimator3.setInterpolator(new DecelerateInterpolator());
        }
        
        ValueAnimator revealAnimator4 = themeApply.revealAnimator;
        
        if (revealAnimator4 != null) {
            revealAnimator4.addUpdateListener(new ThemeApplyUpdateListener(themeApply, 0));
        }
        
        Animator revealAnimator5 = themeApply.revealAnimator;
        
        if (revealAnimator5 != null) {
            revealAnimator5.addListener(new ThemeApplyAnimatorListener(themeApply, 1));
        }
        
        ValueAnimator revealAnimator6 = themeApply.revealAnimator;
        
        if (revealAnimator6 != null) {
            revealAnimator6.start();
        }
    }
    
    /**
     * Returns the centre of view in contentView's coordinates as a Pair of Floats. contentView
     * must be an ancestor of view, or Android's offsetDescendantRectToMyCoords throws.
     */
    public final Pair getViewCenter(View view) {
        Rect rect = new Rect();
        
        // getDrawingRect gives the view's own bounds, shifted by its scroll offset.
        view.getDrawingRect(rect);
        
        AppBarBinding binding = this.binding;
        
        // Adds each ancestor's position and scroll on the way up. For example, a 120 px square
        // swatch at left 40 and top 600 in contentView gives the rect (40, 600, 160, 720), whose
        // centre is (100, 660).
        binding.contentView.offsetDescendantRectToMyCoords(view, rect);
        
        return new Pair(((float) rect.centerX()), ((float) rect.centerY()));
    }
    
    /**
     * Does nothing once componentContext exists, so the wrapper and the fix flag are fixed at the
     * first attach.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Reads the flag from the base context, so getContext() can decide what to return once
            // that context is gone.
            disableGetContextFix = GetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    /**
     * Mode 3 follows the current configuration's night flag. Otherwise only mode 1 counts as dark,
     * so for example mode 2 or 0 returns false.
     */
    public final boolean isDarkMode() {
        int themeMode = savedThemeMode;
        
        // The same UI_MODE_NIGHT_MASK test as in onDestroy. It needs an attached context, because
        // V() calls requireContext.
        if (themeMode == 3) {
            return (V().getResources().getConfiguration().uiMode & 0x30) == 32;
        }
        
        return themeMode == 1;
    }
    
    /**
     * Returns the Hilt wrapper instead of the base context, so code that asks this fragment for a
     * context gets the component-aware one.
     */
    @Override
    public final Context getContext() {
        // With the fix enabled, a detached fragment reports no context, matching the plain
        // Fragment behaviour.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        
        initializeComponentContext();
        return componentContext;
    }
    
    /**
     * Wraps the default factory so Hilt-aware view models requested through this fragment can be
     * created, with the plain factory as the fallback.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // R8's short names of Fragment's getters, as the lines that call this class use them
    public final android.content.Context V() {
        // Throws IllegalStateException when the fragment has no context, so its callers isDarkMode
        // and onDestroy need the fragment to be attached.
        return requireContext();
    }
}
