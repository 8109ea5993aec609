/*
 * Hilt activity-level component created by ActivityComponentImpl's builder. It serves the view
 * model path: getHiltInternalFactoryFactory pairs the key map, which admits only MainViewModel,
 * with a builder that makes a new ViewModelFactoryImpl on each build. Its fragment builder makes
 * ViewModelComponentImpl instances that point back here, so fragment lookups return to this
 * component. The saved-state handle, view model lifecycle and fragment given to these builders are
 * dropped, so built components hold only the application and activity-retained components.
 */
package app.pelledor.billing;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import app.pelledor.viewmodels.MainViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Map;

public final class AppComponentImpl implements DialogHost,
ReportRepository,
DefaultViewModelFactories.ActivityEntryPoint,
HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
ActivityComponent,
FragmentComponentManager.FragmentComponentBuilderEntryPoint,
GeneratedComponent {
    /**
     * Self-reference so the anonymous fragment builder passes this component rather than the
     * builder itself.
     */
    public final AppComponentImpl appComponentImpl = this;
    public final ApplicationModuleImpl applicationModuleImpl;
    public final ActivityComponentImpl activityComponentImpl;

    public AppComponentImpl(ApplicationModuleImpl applicationModuleImpl, ActivityComponentImpl activityComponentImpl) {
        this.applicationModuleImpl = applicationModuleImpl;
        this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Creates a new factory factory and builder on each call; nothing is cached here.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    /**
     * MainViewModel is the one view model that Hilt builds.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // singletonMap is immutable, so callers cannot add further view model classes to this key
        // set.
        return Collections.singletonMap(MainViewModel.class, true);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilder() {
            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public ViewModelComponent build() {
                // Each build gives a fresh ViewModelFactoryImpl and, with it, a fresh
                // MainViewModelProvider.
                return new ViewModelFactoryImpl(applicationModuleImpl, activityComponentImpl);
            }
        };
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Fragment components receive this activity component, so their
                // getHiltInternalFactoryFactory delegates back to the method above.
                return new ViewModelComponentImpl(applicationModuleImpl, appComponentImpl);
            }
        };
    }
}
