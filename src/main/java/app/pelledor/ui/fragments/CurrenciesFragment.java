package app.pelledor.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.b0_2;
import androidx.fragment.app.e0_2;
import androidx.lifecycle.b1_2;
import androidx.lifecycle.d1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.pelledor.adapter.CurrencyAdapter;

import app.pelledor.MainActivity;
import app.pelledor.viewmodels.MainViewModel;

import app.bindings.CoordinatorListBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.i_2;

import dc.d0_2;

import app.pelledor.billing.ViewModelComponentImpl;

import insets.FragmentInsetsListener;

import app.util.n0_2;
import app.util.z_2;

import java.util.WeakHashMap;

import k0.a1_2;
import k0.o0_2;

import app.pelledor.lambdas.CallbackLambda;

import md.u_2;

import ob.b_2;

import app.pelledor.coroutines.CurrenciesClickListener;
import screens.CurrenciesFragmentInjector;
import app.pelledor.coroutines.CurrenciesObserver;

import app.ui.sheets.BackStackEntryStoreSupplier;
import app.ui.sheets.NavMainProvider;
import app.ui.sheets.ViewModelFactorySupplier;

import zc.l_2;

/**
 * Screen listing currencies. The view binding is built in F and used by P, and the component
 * context is created on first attach.
 */
public final class CurrenciesFragment extends b0_2 implements b_2 {
    public static final int stable = 0;
    public i_2 componentContext;
    public boolean disableGetContextFix;
    public volatile g_2 componentManager;
    public CoordinatorListBinding binding;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final b1_2 viewModel;

    public CurrenciesFragment() {
        final NavMainProvider ownerProducer = new NavMainProvider(this, 7);
        final l_2 owner = new l_2(ownerProducer);
        final BackStackEntryStoreSupplier storeProducer = new BackStackEntryStoreSupplier(owner, 7);
        // The same index 7 goes to all three suppliers so they resolve against one owner;
        // LabelFragment passes 11 instead.
        viewModel = rd.l_2.T(this, u_2.a(MainViewModel.class), storeProducer, new ViewModelFactorySupplier(this, owner, 7));
    }

    @Override
    public final void C(final Activity activity) {
        M = true;
        final i_2 context = componentContext;
        // Attaching a second time to a different activity fails this check, so the fragment cannot
        // be retained across activities.
        s6.f_2.b(context == null || g_2.b(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both attach callbacks can run; the flag makes the component lookup happen once.
        if (!injected) {
            injected = true;
            final SharedPreferences preferences = (SharedPreferences) ((ViewModelComponentImpl) (CurrenciesFragmentInjector) c()).singletonComponent.sharedPreferencesProvider.get();
        }
    }

    @Override
    public final void D(final Context context) {
        super.D(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            final SharedPreferences preferences = (SharedPreferences) ((ViewModelComponentImpl) (CurrenciesFragmentInjector) c()).singletonComponent.sharedPreferencesProvider.get();
        }
    }

    @Override
    public final View F(final LayoutInflater inflater, final ViewGroup container) {
        final View view = inflater.inflate(pro.pelledor.R.layout.fragment_currencies, container, false);
        // missingId always holds the id being looked up, so the exception names the first view
        // absent from the layout.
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
                        // The coordinator layout is passed twice because it is both the binding
                        // root and its coordinator field.
                        binding = new CoordinatorListBinding(root, appBarLayout, root, fabAdd, currenciesList, toolbar, 0);
                        final FragmentInsetsListener insetsListener = new FragmentInsetsListener(this, 5);
                        final WeakHashMap viewProperties = a1_2.a;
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
    public final LayoutInflater J(final Bundle bundle) {
        final LayoutInflater inflater = super.J(bundle);
        // The inflater is cloned into the component context so views inflated here get that
        // context rather than the base one.
        return inflater.cloneInContext(new i_2(inflater, this));
    }

    @Override
    public final void L() {
        M = true;
        // The screen name is recorded only when the host is MainActivity; any other host is
        // ignored.
        final e0_2 hostActivity = l();
        final MainActivity activity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (activity != null) {
            activity.setCurrentScreen("CurrenciesFragment");
        }
    }

    @Override
    public final void P(final View view) {
        binding.toolbar.setNavigationOnClickListener( new CurrenciesClickListener(this, 0));
        binding.fab.setOnClickListener( new CurrenciesClickListener(this, 1));
        final CurrencyAdapter adapter = new CurrencyAdapter(V(), false, new CallbackLambda(this, 14));

        binding.listView.setAdapter(adapter);
        binding.listView.setItemAnimator(new m3.g_2());

        // Started only after the adapter is set on the list, and it is handed that same adapter.
        dc.g_2.Z( n0_2.T(u()),
                null,
                0,
                new CurrenciesObserver(this, adapter, null),
                3);
    }

    /**
     * Built once; later calls keep this context even if the base context changes.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            final Context context = super.n();
            componentContext = new i_2(context, this);
            // Decides whether n() keeps returning the wrapped context after the base context is
            // gone.
            disableGetContextFix = m8.k_2.n(super.n());
        }
    }

    @Override
    public final Object c() {
        // Double-checked locking; the volatile field lets another thread see a fully built manager
        // without taking the lock.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new g_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final Context n() {
        // Returns null while the base context is null unless the flag is set; otherwise always the
        // wrapped context.
        if (super.n() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final d1_2 o() {
        return z_2.D(this, super.o());
    }
}
