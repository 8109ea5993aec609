/*
 * Shows a list of labels inside a coordinator layout with a toolbar and an add button. The toolbar
 * title is people or tags, depending on a navigation argument. onCreateView inflates the layout,
 * checks that each required child is present and stores them in binding. onViewCreated then wires
 * the toolbar, the button and a LabelAdapter, and launches LoadLabelsJob with that adapter on the
 * view's lifecycle scope. Hilt plumbing runs alongside: a component manager built once, a wrapped
 * context, and a one-time injection flag that both onAttach overloads share. The MainViewModel and
 * the arguments are held as lazies.
 */
package app.pelledor.ui.fragments;

import app.pelledor.lambdas.CallbackLambda;
import app.pelledor.adapter.LabelAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import androidx.navigation.NavArgsLazy;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.DefaultItemAnimator;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import insets.FragmentInsetsListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.pelledor.MainActivity;
import app.pelledor.viewmodels.MainViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.bindings.CoordinatorListBinding;

import app.pelledor.billing.ViewModelComponentImpl;

import pro.pelledor.R;

import app.pelledor.coroutines.LabelsAddClickListener;
import app.pelledor.coroutines.LabelsFragmentArgs;
import screens.LabelsFragmentInjector;
import app.pelledor.coroutines.LoadLabelsJob;
import zc.l_2;
import dc.d0_2;
import app.ui.sheets.BackStackEntryStoreSupplier;
import app.ui.sheets.NavMainProvider;
import app.ui.sheets.ViewModelFactorySupplier;
import k0.o0_2;
import md.u_2;

public final class LabelsFragment extends Fragment implements GeneratedComponentManager<Object> {
    public static final int $stable;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Lock object for c(), so that componentManager is created at most once even when several
     * threads reach c() together.
     */
    public final Object componentManagerLock;
    /**
     * Written only inside c() under componentManagerLock. It is volatile so that the unlocked
     * first check in c() sees a fully built manager once the field is non-null.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Hilt context wrapper built from the host context the first time injectIfNecessary runs.
     * getContext returns this wrapper in place of the plain host context.
     */
    public FragmentContextWrapper fragmentComponentManager;
    /**
     * Set by the first onAttach that gets past the check, so the injection step runs once per
     * instance even when onAttach is entered again.
     */
    public boolean injected;
    /**
     * Taken from the host context together with the wrapper. When true, getContext still returns
     * the wrapper after the fragment's own context has gone.
     */
    public boolean disableGetContextFix;
    /**
     * Assigned in onCreateView only after every required child was found. Each method that reads
     * it ends in a throw when it is still null, so it must not be read before onCreateView.
     */
    public CoordinatorListBinding binding;
    /**
     * The same ownerLazy object is given to both the store supplier and the factory supplier, so
     * the view model's store and its factory are taken from one owner.
     */
    public final Lazy<MainViewModel> viewModel;
    public final NavArgsLazy argsLazy;

    static {
        $stable = 0;
    }

    public LabelsFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
        NavMainProvider navMainProvider = new NavMainProvider(this, 12);
        l_2 ownerLazy = new l_2(navMainProvider);
        BackStackEntryStoreSupplier storeSupplier = new BackStackEntryStoreSupplier(ownerLazy, 12);
        this.viewModel = rd.l_2.T(this, u_2.a(MainViewModel.class), storeSupplier, new ViewModelFactorySupplier(this, ownerLazy, 12));
        // requireArguments runs only on the first getValue, so a fragment created without
        // arguments fails with IllegalStateException at that read rather than at construction.
        this.argsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(LabelsFragmentArgs.class), () -> requireArguments());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        d0_2.k(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager, not this method, attaches the
        // returned view to its container.
        View inflate = layoutInflater.inflate(R.layout.fragment_labels, viewGroup, false);
        // missingId is set before each lookup so the throw at the end names the child that was
        // absent. For example, a layout without rv_labels fails with the full resource name of
        // rv_labels in the message.
        int missingId = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) d0_2.v(inflate, R.id.app_bar_layout);
        if (appBarLayout != null) {
            // The layout's root must itself be a CoordinatorLayout; any other root type fails this
            // cast with ClassCastException.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
            missingId = R.id.fab_add;
            FloatingActionButton floatingActionButton = (FloatingActionButton) d0_2.v(inflate, R.id.fab_add);
            if (floatingActionButton != null) {
                missingId = R.id.rv_labels;
                RecyclerView recyclerView = (RecyclerView) d0_2.v(inflate, R.id.rv_labels);
                if (recyclerView != null) {
                    missingId = R.id.toolbar;
                    MaterialToolbar materialToolbar = (MaterialToolbar) d0_2.v(inflate, R.id.toolbar);
                    if (materialToolbar != null) {
                        this.binding = new CoordinatorListBinding(coordinatorLayout, appBarLayout, coordinatorLayout, floatingActionButton, recyclerView, materialToolbar, 1);
                        FragmentInsetsListener insetsListener = new FragmentInsetsListener(this, 8);
                        o0_2.u(coordinatorLayout, insetsListener);
                        CoordinatorListBinding coordinatorListBinding = this.binding;
                        if (coordinatorListBinding != null) {
                            CoordinatorLayout coordinatorLayout2 = coordinatorListBinding.root;
                            d0_2.j(coordinatorLayout2, "binding.root");
                            return coordinatorLayout2;
                        }
                        d0_2.i0("binding");
                        throw null;
                    }
                }
            }
        }
        // Reached only when one of the lookups above gave null; missingId still holds the id
        // checked last, which is the missing one.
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
        SharedPreferences preferences = (SharedPreferences) ((ViewModelComponentImpl) (LabelsFragmentInjector) c()).applicationModuleImpl.preferencesProvider.get();
    }

    @Override
    public final void onAttach(Context context) {
        // AndroidX's onAttach(Context) also calls onAttach(Activity) when the host is an activity.
        // That inner call sets injected, so the check below returns early instead of injecting
        // twice.
        super.onAttach(context);
        injectIfNecessary();
        if (this.injected) {
            return;
        }
        this.injected = true;
        SharedPreferences preferences = (SharedPreferences) ((ViewModelComponentImpl) (LabelsFragmentInjector) c()).applicationModuleImpl.preferencesProvider.get();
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
        // fragment, or one under a host other than MainActivity, skips the screen log.
        MainActivity mainActivity = fragmentActivity instanceof MainActivity ? (MainActivity) fragmentActivity : null;
        if (mainActivity != null) {
            mainActivity.logScreenView("LabelsFragment");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        d0_2.k(view, "view");
        CoordinatorListBinding coordinatorListBinding = this.binding;
        if (coordinatorListBinding == null) {
            d0_2.i0("binding");
            throw null;
        }
        // This is the first read of argsLazy: isPeople true gives the people title, false gives
        // the tags title.
        String title = s(((LabelsFragmentArgs) this.argsLazy.getValue()).isPeople ? R.string.people : R.string.tags);
        Toolbar toolbar = coordinatorListBinding.toolbar;
        toolbar.setTitle(title);
        toolbar.setNavigationOnClickListener(new LabelsAddClickListener(this, 0));
        coordinatorListBinding.fab.setOnClickListener(new LabelsAddClickListener(this, 1));
        LabelAdapter labelAdapter = new LabelAdapter(V(), new CallbackLambda(this, 15));
        CoordinatorListBinding coordinatorListBinding2 = this.binding;
        if (coordinatorListBinding2 == null) {
            d0_2.i0("binding");
            throw null;
        }
        RecyclerView recyclerView = coordinatorListBinding2.listView;
        recyclerView.setAdapter(labelAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Launched on the view lifecycle's scope, so the job is cancelled when the view is
        // destroyed; a recreated view builds a new adapter and starts a new job.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLabelsJob(this, labelAdapter, null));
    }

    @Override
    public final Object generatedComponent() {
        return c();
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
        // Wraps the inherited default factory with Hilt's fragment factory, so view models
        // obtained through this fragment's default factory can be built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // R8's short names of Fragment's getters, as the lines that call this class use them
    public final String s(int resId) {
        return getString(resId);
    }

    /**
     * Returns null when the fragment is not attached to an activity; every caller here tests the
     * result with instanceof before use.
     */
    public final androidx.fragment.app.FragmentActivity l() {
        return getActivity();
    }

    // R8's short name of Fragment's requireContext, as the lines that call this class use it
    public final android.content.Context V() {
        // Throws IllegalStateException when the fragment is not attached, whereas l() returns
        // null.
        return requireContext();
    }
}
