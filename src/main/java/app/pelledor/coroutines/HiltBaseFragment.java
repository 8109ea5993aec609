/*
 * Supplies Hilt field injection and a wrapped Context to the fragments that subclass it. The
 * lifecycle drives the flow: onAttach builds the context wrapper through ensureContext and then
 * runs injectIfNecessary. That method asks componentManager() for the lazily built
 * FragmentComponentManager and casts its generated component to the injector type picked by
 * variant. getContext and onGetLayoutInflater hand out wrapped contexts, so subclass code and
 * inflated views see Hilt's context rather than the bare host. Only injectIfNecessary behaves
 * differently per variant; every other switch runs the same steps in each branch.
 */
package app.pelledor.coroutines;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.pelledor.billing.ViewModelComponentImpl;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.util2.SharedUtils;
import app.util.AppHelpersKt;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import validation.StateChecks;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Context wrapper around the host context, created by ensureContext only while it is null.
     * onAttach(Activity) compares its activity with the newly attached one, and getContext returns
     * it.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public final Object lock = new Object();
    /**
     * Built lazily by componentManager() under lock. It is volatile so that a thread reading it as
     * non-null outside the lock also sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentInstance;
    /**
     * Holds the result of SharedUtils.shouldDisableFragmentGetContextFix, taken when the wrapper
     * is built. When true, getContext keeps returning the wrapper even while super.getContext() is
     * null.
     */
    public boolean contextReady;
    /**
     * Set before the first injection runs, so repeated onAttach calls inject only once.
     */
    public boolean injected = false;
    /**
     * Picks the branch of injectIfNecessary. Branches 1, 2 and the default also cast this to a
     * concrete fragment class, so the value must match the subclass or the cast throws
     * ClassCastException.
     */
    public final int variant;

    public HiltBaseFragment(int variant2) {
        variant = variant2;
    }

    /**
     * Overload taking an Activity. The check throws IllegalStateException when a fragment that
     * already has a wrapper is attached to a different activity, because the wrapper stays bound
     * to its first context and is never rebuilt. A null componentManager means this is the first
     * attach, so the check passes.
     */
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        switch (variant) {
            case 0:
                StateChecks.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext();
                injectIfNecessary();
                return;
            case 1:
                StateChecks.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext();
                injectIfNecessary();
                return;
            case 2:
                StateChecks.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext();
                injectIfNecessary();
                return;
            default:
                StateChecks.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext();
                injectIfNecessary();
                return;
        }
    }

    /**
     * Fragment requires onAttach overrides to call through to super, which happens first here. The
     * wrapper is then built before injection, and both later steps are no-ops after the first
     * attach.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        switch (variant) {
            case 0:
                super.onAttach(context);
                ensureContext();
                injectIfNecessary();
                return;
            case 1:
                super.onAttach(context);
                ensureContext();
                injectIfNecessary();
                return;
            case 2:
                super.onAttach(context);
                ensureContext();
                injectIfNecessary();
                return;
            default:
                super.onAttach(context);
                ensureContext();
                injectIfNecessary();
                return;
        }
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch (variant) {
            case 0:
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                // The fragment's views inflate through a clone whose context is a Hilt wrapper
                // built from the default inflater and this fragment, so those views get that
                // context instead of the host's.
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            case 1:
                LayoutInflater inflater2 = super.onGetLayoutInflater(bundle);
                return inflater2.cloneInContext(FragmentComponentManager.createContextWrapper(inflater2, this));
            case 2:
                LayoutInflater inflater3 = super.onGetLayoutInflater(bundle);
                return inflater3.cloneInContext(FragmentComponentManager.createContextWrapper(inflater3, this));
            default:
                LayoutInflater inflater4 = super.onGetLayoutInflater(bundle);
                return inflater4.cloneInContext(FragmentComponentManager.createContextWrapper(inflater4, this));
        }
    }

    /**
     * Returns the single manager for this fragment. The unsynchronized null check avoids locking
     * once the manager exists, and the second check inside lock stops two threads that both saw
     * null from each creating a manager.
     */
    public final FragmentComponentManager componentManager() {
        switch (variant) {
            case 0:
                if (componentInstance == null) {
                    synchronized (lock) {
                        if (componentInstance == null) {
                            componentInstance = createComponentManager();
                        }
                    }
                }
                return componentInstance;
            case 1:
                if (componentInstance == null) {
                    synchronized (lock) {
                        if (componentInstance == null) {
                            componentInstance = createComponentManager();
                        }
                    }
                }
                return componentInstance;
            case 2:
                if (componentInstance == null) {
                    synchronized (lock) {
                        if (componentInstance == null) {
                            componentInstance = createComponentManager();
                        }
                    }
                }
                return componentInstance;
            default:
                if (componentInstance == null) {
                    synchronized (lock) {
                        if (componentInstance == null) {
                            componentInstance = createComponentManager();
                        }
                    }
                }
                return componentInstance;
        }
    }

    /**
     * Forwards to the manager from componentManager(), so the first call here also creates that
     * manager. injectIfNecessary casts the returned object to its injector type.
     */
    @Override
    public final Object generatedComponent() {
        switch (variant) {
            case 0:
                return componentManager().generatedComponent();
            case 1:
                return componentManager().generatedComponent();
            case 2:
                return componentManager().generatedComponent();
            default:
                return componentManager().generatedComponent();
        }
    }

    /**
     * Each call returns a new manager; componentManager() calls it only while componentInstance is
     * null.
     */
    public final FragmentComponentManager createComponentManager() {
        switch (variant) {
            case 0:
                return new FragmentComponentManager(this);
            case 1:
                return new FragmentComponentManager(this);
            case 2:
                return new FragmentComponentManager(this);
            default:
                return new FragmentComponentManager(this);
        }
    }

    /**
     * Creates the wrapper on first use and leaves an existing one in place, so later calls from
     * onAttach or getContext cost only a null check.
     */
    public final void ensureContext() {
        switch (variant) {
            case 0:
                if (componentManager == null) {
                    Context context = super.getContext();
                    componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
                    // The flag is computed once, together with the wrapper, and is not recomputed
                    // on later attaches.
                    contextReady = SharedUtils.shouldDisableFragmentGetContextFix(super.getContext());
                }
                return;
            case 1:
                if (componentManager == null) {
                    Context context2 = super.getContext();
                    componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context2, this);
                    contextReady = SharedUtils.shouldDisableFragmentGetContextFix(super.getContext());
                }
                return;
            case 2:
                if (componentManager == null) {
                    Context context3 = super.getContext();
                    componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context3, this);
                    contextReady = SharedUtils.shouldDisableFragmentGetContextFix(super.getContext());
                }
                return;
            default:
                if (componentManager == null) {
                    Context context4 = super.getContext();
                    componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context4, this);
                    contextReady = SharedUtils.shouldDisableFragmentGetContextFix(super.getContext());
                }
                return;
        }
    }

    /**
     * Runs the injection step at most once per instance. The cast to the variant's injector type
     * checks that the generated component implements that type.
     */
    public final void injectIfNecessary() {
        switch (variant) {
            case 0:
                if (!injected) {
                    injected = true;
                    SettingsFragmentInjector accountComponent = (SettingsFragmentInjector) this.generatedComponent();
                    // getClass() dereferences the component, so a null component fails here with
                    // NullPointerException.
                    accountComponent.getClass();
                    return;
                }
                return;
            case 1:
                if (!injected) {
                    injected = true;
                    OverviewFragmentInjector homeAssetComponent = (OverviewFragmentInjector) this.generatedComponent();
                    // This cast requires that variant 1 is used only by a HomeAssetFragment.
                    HomeAssetFragment homeAssetFragment = (HomeAssetFragment) this;
                    homeAssetComponent.getClass();
                    return;
                }
                return;
            case 2:
                if (!injected) {
                    injected = true;
                    // Variant 2 casts the component to NoOpMarker and then to
                    // ViewModelComponentImpl, and fetches SharedPreferences from the application
                    // module's preferencesProvider.
                    NoOpMarker noOpMarker = (NoOpMarker) this.generatedComponent();
                    ReportBudgetsFragment reportBudgetsFragment = (ReportBudgetsFragment) this;
                    ViewModelComponentImpl viewModelComponentImpl = (ViewModelComponentImpl) noOpMarker;
                    SharedPreferences sharedPreferences = (SharedPreferences) viewModelComponentImpl.applicationModuleImpl.preferencesProvider.get();
                    return;
                }
                return;
            default:
                if (!injected) {
                    injected = true;
                    StatsFragmentInjector reportTimelineComponent = (StatsFragmentInjector) this.generatedComponent();
                    // The default branch requires this fragment to be a ReportTimelineFragment and
                    // its component to implement StatsFragmentInjector.
                    ReportTimelineFragment reportTimelineFragment = (ReportTimelineFragment) this;
                    reportTimelineComponent.getClass();
                    return;
                }
                return;
        }
    }

    /**
     * Returns the Hilt wrapper rather than the raw host context. While detached,
     * super.getContext() is null, so the result is null unless contextReady is set; in that case
     * ensureContext runs and the existing wrapper is returned.
     */
    @Override
    public final Context getContext() {
        switch (variant) {
            case 0:
                if (super.getContext() != null || contextReady) {
                    ensureContext();
                    return componentManager;
                }
                return null;
            case 1:
                if (super.getContext() != null || contextReady) {
                    ensureContext();
                    return componentManager;
                }
                return null;
            case 2:
                if (super.getContext() != null || contextReady) {
                    ensureContext();
                    return componentManager;
                }
                return null;
            default:
                if (super.getContext() != null || contextReady) {
                    ensureContext();
                    return componentManager;
                }
                return null;
        }
    }

    /**
     * Passes this fragment and Fragment's default factory to AppHelpersKt.createViewModel, and
     * returns the factory it builds for ViewModelProvider lookups on this fragment.
     */
    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (variant) {
            case 0:
                return AppHelpersKt.createViewModel(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return AppHelpersKt.createViewModel(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return AppHelpersKt.createViewModel(this, super.getDefaultViewModelProviderFactory());
            default:
                return AppHelpersKt.createViewModel(this, super.getDefaultViewModelProviderFactory());
        }
    }

    // R8's short names of Fragment's getters, as the lines of its subclasses call them
    public final Context V() {
        // requireContext calls the overridden getContext, so this returns the Hilt wrapper and
        // throws IllegalStateException when getContext gives null.
        return requireContext();
    }

    public final String s(int resId) {
        return getString(resId);
    }

    public final String t(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public final androidx.fragment.app.FragmentActivity l() {
        return getActivity();
    }

    public final androidx.lifecycle.LifecycleOwner u() {
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, such
        // as before onCreateView or after onDestroyView.
        return getViewLifecycleOwner();
    }

    /** registerForActivityResult, with the callback first as its callers pass it. */
    public final <I, O> androidx.activity.result.ActivityResultLauncher<I> S(androidx.activity.result.ActivityResultCallback<O> callback,
            androidx.activity.result.contract.ActivityResultContract<I, O> contract) {
        // AndroidX requires registration before the fragment is created, that is during
        // construction, onAttach or onCreate; registering later throws IllegalStateException.
        return registerForActivityResult(contract, callback);
    }
}
