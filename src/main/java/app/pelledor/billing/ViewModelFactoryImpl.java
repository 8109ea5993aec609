/*
 * Hilt view model component that maps MainViewModel to a MainViewModelProvider over the
 * application component. The assisted map is empty, so no view model here is created through
 * assisted injection.
 */
package app.pelledor.billing;

import androidx.lifecycle.ViewModel;

import app.pelledor.viewmodels.MainViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryImpl implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
ViewModelComponent,
GeneratedComponent {
    /**
     * Created once per component, so every lookup in this component uses the same provider, which
     * still builds a new MainViewModel on each get.
     */
    public MainViewModelProvider mainViewModelProvider;

    public ViewModelFactoryImpl(ApplicationModuleImpl applicationModuleImpl, ActivityComponentImpl activityComponentImpl) {
        this.mainViewModelProvider = new MainViewModelProvider(applicationModuleImpl);
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        return Collections.singletonMap(MainViewModel.class, (Provider) mainViewModelProvider);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
