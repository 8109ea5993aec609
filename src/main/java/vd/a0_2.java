package vd;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import kotlinx.coroutines.CoroutineScope;

/** R8's short names of navigation-fragment's findNavController and lifecycle's viewModelScope, as its callers use them. */
public final class a0_2 {
    private a0_2() {
    }

    public static NavController h(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static CoroutineScope r(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
