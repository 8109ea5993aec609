package app.pelledor.navigation;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;

/**
 * R8's short name of the navigation library's back-stack entry, as the merged suppliers read it:
 * g() is its view model store. It holds the served NavBackStackEntry (a final class).
 */
public class n_2 implements ViewModelStoreOwner {
    public final NavBackStackEntry entry;

    public n_2(NavBackStackEntry entry) {
        this.entry = entry;
    }

    public final ViewModelStore g() {
        return entry.getViewModelStore();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return g();
    }
}
