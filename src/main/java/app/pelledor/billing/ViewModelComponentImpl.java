/*
 * Hilt fragment component, built anew by AppComponentImpl's fragment builder for each fragment
 * that asks for one. Its only method answers getHiltInternalFactoryFactory by delegating to the
 * parent activity component. As a result, fragment view models come from the same key map and
 * ViewModelFactoryImpl path as the activity's, and MainViewModel is the only view model a fragment
 * can get through Hilt. It holds the application component but does not read it.
 */
package app.pelledor.billing;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import app.ui.sheets.DialogSheetInjector;
import app.ui.sheets.EditSheetInjector;
import app.ui.sheets.PickerSheetInjector;
import app.ui.sheets.SheetInjector;

import app.pelledor.coroutines.ActionDestination;
import app.pelledor.coroutines.AssetFilterMarker;
import app.pelledor.coroutines.DetailFragmentInjector;
import app.pelledor.coroutines.EditorFragmentInjector;
import app.pelledor.coroutines.FragmentInjector;
import app.pelledor.coroutines.HistoryFragmentInjector;
import app.pelledor.coroutines.ListFragmentInjector;
import app.pelledor.coroutines.MarkerInterfaceOne;
import app.pelledor.coroutines.MarkerInterfaceThree;
import app.pelledor.coroutines.MarkerInterfaceTwo;
import app.pelledor.coroutines.NoOpListener;
import app.pelledor.coroutines.NoOpMarker;
import app.pelledor.coroutines.OverviewFragmentInjector;
import app.pelledor.coroutines.ScrollObserverMarker;
import app.pelledor.coroutines.SettingsFragmentInjector;
import app.pelledor.coroutines.StatsFragmentInjector;
import app.pelledor.coroutines.TagsFragmentInjector;

// catalog: currency and label screens
import screens.CurrenciesFragmentInjector;
import screens.LabelFragmentInjector;
import screens.LabelsFragmentInjector;
import currencyform.CurrencyFragmentInjector;

/**
 * Hilt casts a fragment's component to that fragment's injector or entry interface, so removing
 * any interface listed here makes that cast fail when the fragment is injected.
 */
public final class ViewModelComponentImpl implements SheetInjector,
DialogSheetInjector,
EditSheetInjector,
PickerSheetInjector,
FragmentInjector,
ListFragmentInjector,
DetailFragmentInjector,
EditorFragmentInjector,
OverviewFragmentInjector,
SettingsFragmentInjector,
StatsFragmentInjector,
HistoryFragmentInjector,
ActionDestination,
AssetFilterMarker,
NoOpListener,
MarkerInterfaceThree,
NoOpMarker,
MarkerInterfaceOne,
TagsFragmentInjector,
CurrenciesFragmentInjector, CurrencyFragmentInjector, LabelFragmentInjector, LabelsFragmentInjector,
MarkerInterfaceTwo,
ScrollObserverMarker,
callbacks.ThemeFragmentInjector,
DefaultViewModelFactories.FragmentEntryPoint,
FragmentComponent,
GeneratedComponent {
    public final ApplicationModuleImpl applicationModuleImpl;
    /**
     * Parent activity component; every view model factory lookup from a fragment goes through it.
     */
    public final AppComponentImpl appComponentImpl;

    public ViewModelComponentImpl(ApplicationModuleImpl applicationModuleImpl, AppComponentImpl appComponentImpl) {
        this.applicationModuleImpl = applicationModuleImpl;
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a new factory factory, since AppComponentImpl does not cache one.
        return appComponentImpl.getHiltInternalFactoryFactory();
    }
}
