package app.pelledor.ui.fragments;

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
import androidx.fragment.app.l1_2;
import androidx.lifecycle.b1_2;
import androidx.lifecycle.d1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.pelledor.MainActivity;
import app.pelledor.viewmodels.MainViewModel;

import app.pelledor.lambdas.CallbackLambda;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.i_2;

import app.bindings.CoordinatorListBinding;

import dc.d0_2;

import app.ui.sheets.BackStackEntryStoreSupplier;
import app.ui.sheets.NavMainProvider;
import app.ui.sheets.ViewModelFactorySupplier;

import app.pelledor.billing.ViewModelComponentImpl;

import app.pelledor.navigation.h_2;

import app.util.n0_2;
import app.util.z_2;

import java.util.WeakHashMap;

import k0.a1_2;
import k0.o0_2;

import listeners.InsetsListener;

import app.util2.k_2;

import md.u_2;

import ob.b_2;

import pro.pelledor.R;

import app.pelledor.coroutines.LabelsAddClickListener;
import app.pelledor.coroutines.LabelsFragmentArgs;
import screens.LabelsFragmentInjector;
import app.pelledor.coroutines.LoadLabelsJob;

import zc.l_2;

/**
 * Screen that lists labels. The title is "people" or "tags" depending on the isPeople argument.
 * The view model and its factory are built from the same lazily created owner, so both resolve
 * against one owner.
 */
public final class LabelsFragment extends Fragment implements b_2 {
    public static final int $stable;
    public final Object componentManagerLock;
    public volatile FragmentComponentManager componentManager;
    public i_2 fragmentComponentManager;
    public boolean injected;
    public boolean disableGetContextFix;
    public CoordinatorListBinding binding;
    public final b1_2 viewModel;
    public final h_2 argsLazy;

    static {
        $stable = 0;
    }

    public LabelsFragment() {
        // Guards the one-time creation of componentManager in c(); it is final so every thread
        // locks the same object.
        this.componentManagerLock = new Object();
        this.injected = false;
        NavMainProvider navMainProvider = new NavMainProvider(this, 12);
        l_2 ownerLazy = new l_2(navMainProvider);
        BackStackEntryStoreSupplier storeSupplier = new BackStackEntryStoreSupplier(ownerLazy, 12);
        this.viewModel = rd.l_2.T(this, u_2.a(MainViewModel.class), storeSupplier, new ViewModelFactorySupplier(this, ownerLazy, 12));
        this.argsLazy = new h_2(u_2.a(LabelsFragmentArgs.class), new l1_2(8, this));
    }

    @Override
    public final View F(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        d0_2.k(layoutInflater, "inflater");
        // Inflated with attachToRoot false because the caller adds the returned root.
        View inflate = layoutInflater.inflate(R.layout.fragment_labels, viewGroup, false);
        int missingId = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) d0_2.v(inflate, R.id.app_bar_layout);
        if (appBarLayout != null) {
            // The layout root must be a CoordinatorLayout, or this cast throws. It is passed twice
            // to the binding: as root and as the coordinator.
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
                        InsetsListener insetsListener = new InsetsListener(this, 8);
                        // Forces static initialization of a1_2 before the insets listener is set.
                        WeakHashMap animatorMap = a1_2.a;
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
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Creates the wrapper context only once per instance. disableGetContextFix is read from the
     * base context at that moment and is not updated later.
     */
    public final void injectIfNecessary() {
        if (this.fragmentComponentManager == null) {
            Context context = super.n();
            this.fragmentComponentManager = new i_2(context, this);
            this.disableGetContextFix = k_2.n(super.n());
        }
    }

    @Override
    public final void C(Activity activity) {
        this.M = true;
        i_2 contextWrapper = this.fragmentComponentManager;
        // The first attach always passes because no wrapper exists yet. A later attach to a
        // different activity fails this check.
        s6.f_2.b(contextWrapper == null || FragmentComponentManager.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        // Injection runs only once per instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        SharedPreferences preferences = (SharedPreferences) ((ViewModelComponentImpl) (LabelsFragmentInjector) c()).singletonModule.sharedPreferencesProvider.get();
    }

    @Override
    public final void D(Context context) {
        super.D(context);
        injectIfNecessary();
        if (this.injected) {
            return;
        }
        this.injected = true;
        SharedPreferences preferences = (SharedPreferences) ((ViewModelComponentImpl) (LabelsFragmentInjector) c()).singletonModule.sharedPreferencesProvider.get();
    }

    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater layoutInflater = super.J(bundle);
        // Views inflated through this inflater get the wrapped context instead of the plain one.
        return layoutInflater.cloneInContext(new i_2(layoutInflater, this));
    }

    @Override
    public final void L() {
        this.M = true;
        FragmentActivity fragmentActivity = l();
        // Screen views are logged only when the host is MainActivity; any other host skips
        // logging.
        MainActivity mainActivity = fragmentActivity instanceof MainActivity ? (MainActivity) fragmentActivity : null;
        if (mainActivity != null) {
            mainActivity.logScreenView("LabelsFragment");
        }
    }

    @Override
    public final void P(View view) {
        d0_2.k(view, "view");
        CoordinatorListBinding coordinatorListBinding = this.binding;
        if (coordinatorListBinding == null) {
            d0_2.i0("binding");
            throw null;
        }
        String title = s(((LabelsFragmentArgs) this.argsLazy.getValue()).isPeople ? R.string.people : R.string.tags);
        Toolbar toolbar = coordinatorListBinding.toolbar;
        toolbar.setTitle(title);
        toolbar.setNavigationOnClickListener(new LabelsAddClickListener(this, 0));
        coordinatorListBinding.fab.setOnClickListener(new LabelsAddClickListener(this, 1));
        // The load job gets the same adapter instance that is set on the list, so loaded labels
        // reach the visible list.
        LabelAdapter labelAdapter = new LabelAdapter(V(), new CallbackLambda(this, 15));
        CoordinatorListBinding coordinatorListBinding2 = this.binding;
        if (coordinatorListBinding2 == null) {
            d0_2.i0("binding");
            throw null;
        }
        RecyclerView recyclerView = coordinatorListBinding2.listView;
        recyclerView.setAdapter(labelAdapter);
        recyclerView.setItemAnimator(new m3.g_2());
        dc.g_2.Z(n0_2.T(u()), null, 0, new LoadLabelsJob(this, labelAdapter, null), 3);
    }

    @Override
    public final Object c() {
        // Double-checked creation. The volatile field is needed so another thread never sees a
        // partly built manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final Context n() {
        // Returns null once the base context is gone, unless the flag is set. With the flag set,
        // the wrapper created earlier is returned even while detached.
        if (super.n() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNecessary();
        return this.fragmentComponentManager;
    }

    @Override
    public final d1_2 o() {
        return z_2.D(this, super.o());
    }
}
