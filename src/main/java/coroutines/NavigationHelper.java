package coroutines;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlinx.coroutines.CoroutineScope;

/** Helpers under the names their callers use; each hands on to the library's call. */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    public static NavController findNavigation(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
