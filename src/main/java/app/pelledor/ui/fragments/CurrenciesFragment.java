/*
 * Shows the currencies list inside a Hilt-managed fragment. Attaching builds a Hilt context
 * wrapper, which getContext and the layout inflater then hand out, and does the one-time component
 * lookup. onCreateView binds the app bar, add button, list and toolbar into a
 * CoordinatorListBinding, or throws naming the first view it cannot find. onViewCreated relies on
 * that binding: it wires the toolbar and button listeners, attaches a CurrencyAdapter and launches
 * CurrenciesObserver with that adapter in the view lifecycle scope. The MainViewModel sits behind
 * a Lazy built in the constructor, and the component manager is created once under a lock.
 */
package app.pelledor.ui.fragments;

import app.pelledor.lambdas.CallbackLambda;
import md.u_2;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.pelledor.adapter.CurrencyAdapter;

import app.pelledor.MainActivity;
import app.pelledor.viewmodels.MainViewModel;

import app.bindings.CoordinatorListBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.pelledor.billing.ViewModelComponentImpl;

import insets.FragmentInsetsListener;

import androidx.lifecycle.LifecycleOwnerKt;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.util.WeakHashMap;

import kotlinx.coroutines.BuildersKt;

import dagger.hilt.internal.GeneratedComponentManager;

import app.pelledor.coroutines.CurrenciesClickListener;
import screens.CurrenciesFragmentInjector;
import app.pelledor.coroutines.CurrenciesObserver;
import app.ui.sheets.BackStackEntryStoreSupplier;
import app.ui.sheets.NavMainProvider;
import app.ui.sheets.ViewModelFactorySupplier;
import zc.l_2;

import androidx.recyclerview.widget.DefaultItemAnimator;
import dc.d0_2;
import k0.o0_2;

public final class CurrenciesFragment extends Fragment implements GeneratedComponentManager<Object> {
    public static final int stable = 0;
    public static final int UNSET_STATE = 0;
    /**
     * Created lazily by initializeComponentContext. getContext returns it in place of the host
     * context, and onAttach(Activity) uses it to detect a second attach to a different activity.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Read once, together with the wrapper. While it is false, getContext returns null once the
     * underlying context is gone, rather than handing out the wrapper.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    /**
     * Set only when onCreateView finds every required view; onViewCreated dereferences it without
     * a check.
     */
    public CoordinatorListBinding binding;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps the component lookup in onAttach to a single run, even when both onAttach overloads
     * run for the same attach.
     */
    public boolean injected = false;

    public final Lazy<MainViewModel> viewModel;

    public CurrenciesFragment() {
        final NavMainProvider ownerProducer = new NavMainProvider(this, 7);
        final l_2 owner = new l_2(ownerProducer);
        final BackStackEntryStoreSupplier storeProducer = new BackStackEntryStoreSupplier(owner, 7);
        // The store producer and the factory supplier receive the same owner object, built from
        // the NavMainProvider, so both resolve against one source.
        viewModel = rd.l_2.T(this, u_2.a(MainViewModel.class), storeProducer, new ViewModelFactorySupplier(this, owner, 7));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final FragmentContextWrapper context = componentContext;
        // Throws IllegalStateException when a wrapper already exists for a different activity, as
        // happens when a retained fragment is attached again.
        dagger.hilt.internal.Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            final SharedPreferences preferences = (SharedPreferences) ((ViewModelComponentImpl) (CurrenciesFragmentInjector) c()).applicationModuleImpl.preferencesProvider.get();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            final SharedPreferences preferences = (SharedPreferences) ((ViewModelComponentImpl) (CurrenciesFragmentInjector) c()).applicationModuleImpl.preferencesProvider.get();
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Required children are looked up in order, and missingId moves on before each lookup. If
        // a lookup returns null, the exception names that view. Example: a layout with
        // app_bar_layout but no fab_add fails with fab_add's resource name.
        final View view = inflater.inflate(pro.pelledor.R.layout.fragment_currencies, container, false);
        int missingId = pro.pelledor.R.id.app_bar_layout;
        final AppBarLayout appBarLayout = (AppBarLayout) d0_2.v(view, pro.pelledor.R.id.app_bar_layout);
        if (appBarLayout != null) {
            final CoordinatorLayout root = (CoordinatorLayout) view;
            missingId = pro.pelledor.R.id.fab_add;
            final FloatingActionButton fabAdd = (FloatingActionButton) d0_2.v(view, pro.pelledor.R.id.fab_add);
            if (fabAdd != null) {
                missingId = pro.pelledor.R.id.rv_currencies;
                final RecyclerView currenciesList = (RecyclerView) d0_2.v(view, pro.pelledor.R.id.rv_currencies);
                if (currenciesList != null) {
                    missingId = pro.pelledor.R.id.toolbar;
                    final MaterialToolbar toolbar = (MaterialToolbar) d0_2.v(view, pro.pelledor.R.id.toolbar);
                    if (toolbar != null) {
                        // root fills both the root and the coordinator slots, because the inflated
                        // root is itself the CoordinatorLayout.
                        binding = new CoordinatorListBinding(root, appBarLayout, root, fabAdd, currenciesList, toolbar, 0);
                        final FragmentInsetsListener insetsListener = new FragmentInsetsListener(this, 5);
                        o0_2.u(root, insetsListener);
                        return binding.root;
                    }
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries the fragment's Hilt wrapper, so views inflated for this fragment see
        // that context rather than the bare activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        final FragmentActivity hostActivity = getActivity();
        // The screen name is logged only when the host is MainActivity; any other host skips
        // logging.
        final MainActivity activity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (activity != null) {
            activity.logScreenView("CurrenciesFragment");
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        binding.toolbar.setNavigationOnClickListener( new CurrenciesClickListener(this, 0));
        binding.fab.setOnClickListener( new CurrenciesClickListener(this, 1));
        // A new adapter is built for each view, with its context from requireContext, so this must
        // run while the fragment is attached.
        final CurrencyAdapter adapter = new CurrencyAdapter(V(), false, new CallbackLambda(this, 14));

        binding.listView.setAdapter(adapter);
        binding.listView.setItemAnimator(new DefaultItemAnimator());

        // Launched in the view lifecycle scope, so the observer feeding this adapter is cancelled
        // when the view is destroyed. A recreated view launches a new observer with its own
        // adapter.
        BuildersKt.launch( LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new CurrenciesObserver(this, adapter, null));
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            final Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // The flag depends on the host context, so it is computed once with the wrapper and
            // never refreshed.
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return c();
    }

    /**
     * Double-checked locking. The volatile read skips the lock once the manager exists, and the
     * second check inside the lock stops two threads from each creating a manager.
     */
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While the fix is active, a fragment whose host context is gone reports null like a plain
        // Fragment. Otherwise the wrapper is built on demand and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so view models with injected constructors can be
        // created, and other view models still go through the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // R8's short name of Fragment's requireContext, as the lines that call this class use it
    public final Context V() {
        return requireContext();
    }
}
