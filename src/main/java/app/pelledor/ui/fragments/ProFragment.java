/*
 * Shows three purchase plans (monthly, yearly and permanent) and sends the chosen one to the host
 * MainActivity's billing flow. onCreateView inflates the layout, checks that every listed child is
 * present and keeps them in binding. onViewCreated passes several jobs to dc.g_2.Z with n0_2.T of
 * u(), the view lifecycle owner, and wires the rows and text views to ProClickListener2 actions.
 * handlePurchaseState reads planOptions: it launches billing, hands the plan to a retry job, or
 * shows a retry snackbar. Hilt plumbing runs alongside: a component manager built once, a wrapped
 * context and a one-time injection flag.
 */
package app.pelledor.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.pelledor.MainActivity;
import app.pelledor.viewmodels.MainViewModel;

import callbacks.FilterRemoveItemPredicate;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import com.android.billingclient.api.ProductDetails;
import com.google.android.material.snackbar.Snackbar;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.bindings.CoordinatorProfileBinding;

import dc.d0_2;
import app.ui.sheets.BackStackEntryStoreSupplier;
import app.ui.sheets.NavMainProvider;
import app.ui.sheets.ViewModelFactorySupplier;

import app.util.n0_2;
import app.util.z_2;

import k0.o0_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Triple;

import listeners.InsetsListener;
import md.u_2;


import pro.pelledor.R;

import app.pelledor.coroutines.MarkerInterfaceThree;
import app.pelledor.coroutines.ProClickListener;
import app.dialog2.WaitingDialog;
import app.pelledor.coroutines.ProFragmentLoadingLambda;
import app.pelledor.coroutines.ProClickListener2;
import app.pelledor.coroutines.ProFragmentLaunchCoroutine;
import app.pelledor.coroutines.ProFragmentLifecycleLauncher;
import app.pelledor.coroutines.ProFragmentStarter;
import app.pelledor.coroutines.ProRetryLaunchJob;
import app.pelledor.coroutines.ProStateStarter;

import zc.l_2;

public final class ProFragment extends Fragment implements GeneratedComponentManager<Object> {
    public static final int $stable;
    /** The same constant, under the name the screen's listeners read. */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Lock object for c(), so that componentManager is created at most once even when several
     * threads call c().
     */
    public final Object componentManagerLock;
    /**
     * Written only inside c() under componentManagerLock. It is volatile so that the unlocked
     * first check in c() sees a fully built manager once the field is non-null.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Hilt context wrapper built from the host context the first time injectIfNecessary runs.
     * getContext returns it in place of the plain host context.
     */
    public FragmentContextWrapper fragmentComponentManager;
    /**
     * Set by the first onAttach that gets past the check, so the injection step runs once per
     * instance even when onAttach is entered again.
     */
    public boolean injected;
    /**
     * Taken from the host context together with the wrapper. When true, getContext keeps returning
     * the wrapper after the fragment's own context has gone.
     */
    public boolean disableGetContextFix;
    /**
     * Assigned in onCreateView once all required children were found. handlePurchaseState and
     * onViewCreated end in a throw when it is still null, so neither may run before onCreateView.
     */
    public CoordinatorProfileBinding binding;
    /**
     * Product details for plans 1, 2 and 3, held as the first, second and third entries. While
     * this is null, handlePurchaseState does not start billing; it either hands the plan to
     * ProRetryLaunchJob or shows the retry snackbar.
     */
    public Triple<ProductDetails, ProductDetails, ProductDetails> planOptions;
    /**
     * The same ownerLazy object is given to both the store supplier and the factory supplier, so
     * the view model's store and its factory are taken from one owner.
     */
    public final Lazy<MainViewModel> viewModel;
    public final l_2 argsLazy;

    static {
        $stable = 0;
    }

    public ProFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
        NavMainProvider navMainProvider = new NavMainProvider(this, 14);
        l_2 ownerLazy = new l_2(navMainProvider);
        BackStackEntryStoreSupplier storeSupplier = new BackStackEntryStoreSupplier(ownerLazy, 14);
        this.viewModel = rd.l_2.T(this, u_2.a(MainViewModel.class), storeSupplier, new ViewModelFactorySupplier(this, ownerLazy, 14));
        this.argsLazy = new l_2(new FilterRemoveItemPredicate(this, 12));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        int missingId;
        d0_2.k(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager, not this method, attaches the
        // returned view to its container.
        View inflate = layoutInflater.inflate(R.layout.fragment_pro, viewGroup, false);
        // missingId is set before each lookup, so the throw at the end names the first child that
        // was absent. For example, if txt_recheck is missing, every lookup before it succeeds,
        // missingId is R.id.txt_recheck when its check fails, and the message ends with that id's
        // full resource name.
        missingId = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) d0_2.v(inflate, R.id.app_bar_layout);
        if (appBarLayout != null) {
            missingId = R.id.cl_both_items;
            ConstraintLayout constraintLayout = (ConstraintLayout) d0_2.v(inflate, R.id.cl_both_items);
            if (constraintLayout != null) {
                // The root must be a CoordinatorLayout or this cast throws ClassCastException. The
                // lookups after it search this same view, which is the inflated root.
                final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                missingId = R.id.frame_purchase_state;
                FrameLayout frameLayout = (FrameLayout) d0_2.v(coordinatorLayout, R.id.frame_purchase_state);
                if (frameLayout != null) {
                    missingId = R.id.img_monthly_check;
                    ImageView imageView = (ImageView) d0_2.v(coordinatorLayout, R.id.img_monthly_check);
                    if (imageView != null) {
                        missingId = R.id.img_permanent_check;
                        ImageView imageView2 = (ImageView) d0_2.v(coordinatorLayout, R.id.img_permanent_check);
                        if (imageView2 != null) {
                            missingId = R.id.img_yearly_check;
                            ImageView imageView3 = (ImageView) d0_2.v(coordinatorLayout, R.id.img_yearly_check);
                            if (imageView3 != null) {
                                missingId = R.id.ll_monthly;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) d0_2.v(coordinatorLayout, R.id.ll_monthly);
                                if (constraintLayout2 != null) {
                                    missingId = R.id.ll_permanent;
                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) d0_2.v(coordinatorLayout, R.id.ll_permanent);
                                    if (constraintLayout3 != null) {
                                        missingId = R.id.ll_result;
                                        LinearLayout linearLayout = (LinearLayout) d0_2.v(coordinatorLayout, R.id.ll_result);
                                        if (linearLayout != null) {
                                            missingId = R.id.ll_yearly;
                                            ConstraintLayout constraintLayout4 = (ConstraintLayout) d0_2.v(coordinatorLayout, R.id.ll_yearly);
                                            if (constraintLayout4 != null) {
                                                missingId = R.id.nested_scroll_view;
                                                NestedScrollView nestedScrollView = (NestedScrollView) d0_2.v(coordinatorLayout, R.id.nested_scroll_view);
                                                if (nestedScrollView != null) {
                                                    missingId = R.id.progress_indicator;
                                                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) d0_2.v(coordinatorLayout, R.id.progress_indicator);
                                                    if (circularProgressIndicator != null) {
                                                        missingId = R.id.toolbar;
                                                        MaterialToolbar materialToolbar = (MaterialToolbar) d0_2.v(coordinatorLayout, R.id.toolbar);
                                                        if (materialToolbar != null) {
                                                            missingId = R.id.txt_benefits;
                                                            TextView textView = (TextView) d0_2.v(coordinatorLayout, R.id.txt_benefits);
                                                            if (textView != null) {
                                                                missingId = R.id.txt_both_items;
                                                                // Only checked for presence; not kept in the binding.
                                                                if (((TextView) d0_2.v(coordinatorLayout, R.id.txt_both_items)) != null) {
                                                                    missingId = R.id.txt_manage_subscription;
                                                                    TextView textView3 = (TextView) d0_2.v(coordinatorLayout, R.id.txt_manage_subscription);
                                                                    if (textView3 != null) {
                                                                        missingId = R.id.txt_monthly_price;
                                                                        TextView textView4 = (TextView) d0_2.v(coordinatorLayout, R.id.txt_monthly_price);
                                                                        if (textView4 != null) {
                                                                            missingId = R.id.txt_permanent_price;
                                                                            TextView textView5 = (TextView) d0_2.v(coordinatorLayout, R.id.txt_permanent_price);
                                                                            if (textView5 != null) {
                                                                                missingId = R.id.txt_purchase_state;
                                                                                TextView textView6 = (TextView) d0_2.v(coordinatorLayout, R.id.txt_purchase_state);
                                                                                if (textView6 != null) {
                                                                                    missingId = R.id.txt_recheck;
                                                                                    TextView textView7 = (TextView) d0_2.v(coordinatorLayout, R.id.txt_recheck);
                                                                                    if (textView7 != null) {
                                                                                        missingId = R.id.txt_yearly_price;
                                                                                        TextView textView8 = (TextView) d0_2.v(coordinatorLayout, R.id.txt_yearly_price);
                                                                                        if (textView8 != null) {
                                                                                            missingId = R.id.view_divider;
                                                                                            View dividerView = d0_2.v(coordinatorLayout, R.id.view_divider);
                                                                                            if (dividerView != null) {
                                                                                                missingId = R.id.view_snackbar_anchor;
                                                                                                View snackbarAnchorView = d0_2.v(coordinatorLayout, R.id.view_snackbar_anchor);
                                                                                                if (snackbarAnchorView != null) {
                                                                                                    // Arguments follow the binding constructor's order.
                                                                                                    // The root coordinator is passed twice, as the root
                                                                                                    // and as the coordinator entry.
                                                                                                    this.binding = new CoordinatorProfileBinding(coordinatorLayout, appBarLayout, constraintLayout, coordinatorLayout, frameLayout, imageView, imageView2, imageView3, constraintLayout2, constraintLayout3, linearLayout, constraintLayout4, nestedScrollView, circularProgressIndicator, materialToolbar, textView, textView3, textView4, textView5, textView6, textView7, textView8, dividerView, snackbarAnchorView);
                                                                                                    InsetsListener insetsListener = new InsetsListener(this, 10);
                                                                                                    o0_2.u(coordinatorLayout, insetsListener);
                                                                                                    CoordinatorProfileBinding coordinatorProfileBinding = this.binding;
                                                                                                    if (coordinatorProfileBinding != null) {
                                                                                                        CoordinatorLayout coordinatorLayout2 = coordinatorProfileBinding.root;
                                                                                                        d0_2.j(coordinatorLayout2, "binding.root");
                                                                                                        return coordinatorLayout2;
                                                                                                    }
                                                                                                    d0_2.i0("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above gave null; missingId still holds the id that
        // was checked last.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds the wrapper only when none exists. Later calls change neither the wrapper nor the
     * flag, so both keep the values taken from the first host context.
     */
    public final void injectIfNecessary() {
        if (this.fragmentComponentManager == null) {
            Context context = super.getContext();
            this.fragmentComponentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.fragmentComponentManager;
        // A fragment attached again must be attached to the same activity its existing wrapper
        // came from; otherwise this check throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        // Injection runs only once per instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MarkerInterfaceThree) c()).getClass();
    }

    @Override
    public final void onAttach(Context context) {
        // AndroidX's onAttach(Context) also calls onAttach(Activity) when the host is an activity.
        // That inner call sets injected, so the check below returns early.
        super.onAttach(context);
        injectIfNecessary();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MarkerInterfaceThree) c()).getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around the Hilt wrapper so that views inflated for this fragment
        // see the wrapped context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentActivity fragmentActivity = l();
        // l() is null when the fragment is detached, and instanceof is false for null. Such a
        // fragment, or one under another host, skips the screen log.
        MainActivity mainActivity = fragmentActivity instanceof MainActivity ? (MainActivity) fragmentActivity : null;
        if (mainActivity != null) {
            mainActivity.logScreenView("ProFragment");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        d0_2.k(view, "view");
        FragmentActivity fragmentActivity = l();
        // ProStateStarter and ProFragmentStarter each take the MainActivity, so they are passed on
        // only under that host. ProFragmentLifecycleLauncher at the end of this method is passed
        // on under any host.
        MainActivity mainActivity = fragmentActivity instanceof MainActivity ? (MainActivity) fragmentActivity : null;
        if (mainActivity != null) {
            dc.g_2.Z(n0_2.T(u()), null, 0, new ProStateStarter(mainActivity, this, null), 3);
            dc.g_2.Z(n0_2.T(u()), null, 0, new ProFragmentStarter(mainActivity, this, null), 3);
        }
        // The binding must already exist here; onCreateView assigns it before the fragment manager
        // calls this method.
        CoordinatorProfileBinding coordinatorProfileBinding = this.binding;
        if (coordinatorProfileBinding == null) {
            d0_2.i0("binding");
            throw null;
        }
        coordinatorProfileBinding.toolbar.setNavigationOnClickListener(new ProClickListener2(this, 0));
        // ProClickListener2's actions: 1 to 3 buy the monthly, yearly and permanent plans, 4 checks
        // the purchases again.
        coordinatorProfileBinding.recheck.setOnClickListener(new ProClickListener2(this, 4));
        ((ConstraintLayout) coordinatorProfileBinding.ll_monthly).setOnClickListener(new ProClickListener2(this, 1));
        ((ConstraintLayout) coordinatorProfileBinding.ll_permanent).setOnClickListener(new ProClickListener2(this, 3));
        // The rows map to plans in the order monthly 1, yearly 2, permanent 3. This matches the
        // first, second and third entries that handlePurchaseState reads from planOptions.
        coordinatorProfileBinding.ll_yearly.setOnClickListener(new ProClickListener2(this, 2));
        coordinatorProfileBinding.txtManageSubscription.setOnClickListener(new ProClickListener2(this, 5));
        // Passed on after every click listener is set, using the same u() lifecycle owner as the
        // two jobs above.
        dc.g_2.Z(n0_2.T(u()), null, 0, new ProFragmentLifecycleLauncher(this, null), 3);
    }

    /**
     * Double-checked creation: the outer check avoids taking the lock once the manager exists, and
     * the inner check stops two threads from each building one.
     */
    public final Object c() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Object generatedComponent() {
        return c();
    }

    /**
     * Does nothing unless the host is a MainActivity. With planOptions set and a ready billing
     * client, plan 1, 2 or 3 picks the first, second or third product and starts billing, and any
     * other plan throws IllegalStateException. A ready client without options hands the plan to
     * ProRetryLaunchJob; a client that is not ready gets a snackbar with a retry action. For
     * example, plan 2 with both conditions met launches billing for planOptions.getSecond().
     */
    public final void handlePurchaseState(int plan) {
        MainActivity mainActivity;
        FragmentActivity fragmentActivity = l();
        if (fragmentActivity instanceof MainActivity) {
            mainActivity = (MainActivity) fragmentActivity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            // The activity's intent is replaced with an empty one before any branch runs. This
            // includes the retry and snackbar branches, which never reach billing.
            mainActivity.setIntent(new Intent());
            // Entered when either the options are missing or the client is not ready. isReady is
            // asked again just below to tell the two cases apart, so a ready client there means
            // planOptions was null.
            if (this.planOptions == null || !mainActivity.getBillingClient().isReady()) {
                if (mainActivity.getBillingClient().isReady()) {
                    // The plan goes to the retry job unchecked; only the billing path further down
                    // rejects values outside 1 to 3. The return keeps execution away from that
                    // path, which needs planOptions.
                    dc.g_2.Z(n0_2.T(u()), null, 0, new ProRetryLaunchJob(plan, mainActivity, this, null), 3);
                    return;
                }
                // The client is not ready here. The snackbar is built on the root view, anchored
                // to viewSnackbarAnchor, with the something_went_wrong text and a RETRY action.
                CoordinatorProfileBinding coordinatorProfileBinding = this.binding;
                if (coordinatorProfileBinding == null) {
                    d0_2.i0("binding");
                    throw null;
                }
                CoordinatorLayout coordinatorLayout = coordinatorProfileBinding.root;
                d0_2.j(coordinatorLayout, "binding.root");
                String string = mainActivity.getString(R.string.something_went_wrong);
                d0_2.j(string, "getString(R.string.something_went_wrong)");
                CoordinatorProfileBinding coordinatorProfileBinding2 = this.binding;
                if (coordinatorProfileBinding2 == null) {
                    d0_2.i0("binding");
                    throw null;
                }
                View view = coordinatorProfileBinding2.viewSnackbarAnchor;
                d0_2.j(view, "binding.viewSnackbarAnchor");
                String string2 = mainActivity.getString(R.string.RETRY);
                d0_2.j(string2, "getString(R.string.RETRY)");
                Snackbar snackbar = d0_2.B(-1, coordinatorLayout, view, string);
                // The retry action receives the same plan number and this fragment, so pressing it
                // refers to the plan that was requested.
                snackbar.setAction(string2, new ProClickListener(plan, 1, this));
                snackbar.show();
                return;
            }
            ProductDetails productDetails;
            if (plan == 1) {
                Triple<ProductDetails, ProductDetails, ProductDetails> options = this.planOptions;
                d0_2.h(options);
                productDetails = options.getFirst();
            } else if (plan == 2) {
                Triple<ProductDetails, ProductDetails, ProductDetails> options = this.planOptions;
                d0_2.h(options);
                productDetails = options.getSecond();
            } else if (plan == 3) {
                Triple<ProductDetails, ProductDetails, ProductDetails> options = this.planOptions;
                d0_2.h(options);
                productDetails = options.getThird();
            } else {
                // Any plan other than 1, 2 or 3 stops here with IllegalStateException, before
                // billing starts and after the activity's intent has already been replaced.
                throw new IllegalStateException();
            }
            // The chosen product goes to the host activity, which runs the billing flow; this
            // method returns no result.
            mainActivity.launchBillingFlow(productDetails);
        }
    }

    @Override
    public final Context getContext() {
        // When super.getContext() is null, null is returned unless the fix is disabled. In that
        // case the wrapper from an earlier attach is returned, or one is built now.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNecessary();
        return this.fragmentComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns the result of z_2.D for this fragment and the inherited default factory, in
        // place of the inherited factory alone.
        return z_2.D(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Under a MainActivity host, passes ProFragmentLaunchCoroutine with that activity and this
     * fragment to dc.g_2.Z; under any other host, or when detached, it does nothing. The call goes
     * through u(), so it needs a live view.
     */
    public final void refreshPurchases() {
        MainActivity mainActivity;
        FragmentActivity fragmentActivity = l();
        if (fragmentActivity instanceof MainActivity) {
            mainActivity = (MainActivity) fragmentActivity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            dc.g_2.Z(n0_2.T(u()), null, 0, new ProFragmentLaunchCoroutine(mainActivity, this, null), 3);
        }
    }

    /** The waiting dialog shown while the plans load. */
    public final Lazy<WaitingDialog> waitingDialog = LazyKt.lazy(() -> new WaitingDialog(requireContext()));

    /** The loading state's step: 1 shows the waiting dialog, 0 hides it (ProFragmentLoadingLambda). */
    public final void fragmentLoadingLambda(int state) {
        // Each call builds a new ProFragmentLoadingLambda bound to this fragment and invokes it
        // directly with the state and a null second argument. No lambda instance is kept between
        // calls.
        new ProFragmentLoadingLambda(this, null).invoke(state, null);
    }

    // R8's short names of Fragment's getters, as the lines that call this class use them
    public final FragmentActivity l() {
        // Returns null when the fragment is not attached to an activity; every caller here tests
        // the result with instanceof before use.
        return getActivity();
    }

    public final androidx.lifecycle.LifecycleOwner u() {
        // getViewLifecycleOwner throws IllegalStateException when no view exists, that is before
        // onCreateView returns a view or after onDestroyView. Every job passed on through u() must
        // therefore start while the view is alive.
        return getViewLifecycleOwner();
    }
}
