package vd;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import kotlinx.coroutines.CoroutineScope;

/** R8's short names of navigation-fragment's findNavController, hilt-navigation's view model factory and lifecycle's viewModelScope, as their callers use them. */
public final class a0_2 {
    private a0_2() {
    }

    public static NavController h(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /**
     * The Hilt view model factory of a navigation graph's back-stack entry (what hilt-navigation's
     * HiltViewModelFactory.create builds), as the screens' ViewModelFactorySupplier asks for it.
     */
    public static ViewModelProvider.Factory g(FragmentActivity activity, app.pelledor.navigation.n_2 backStackEntry) {
        NavBackStackEntry entry = backStackEntry.entry;
        Bundle arguments = entry.getArguments();
        return HiltViewModelFactory.createInternal(activity, entry, arguments != null ? arguments : new Bundle(),
                entry.getDefaultViewModelProviderFactory());
    }

    public static CoroutineScope r(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
