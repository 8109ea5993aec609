package e1;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.pelledor.navigation.NavControllerViewModel;

/**
 * R8's merged view model factory; id 1 is the navigation controller's factory
 * (NavControllerViewModel.factory), which makes a NavControllerViewModel.
 */
public final class c_2 implements ViewModelProvider.Factory {
    public final int id;

    public c_2(int id) {
        this.id = id;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (id == 1) {
            return modelClass.cast(new NavControllerViewModel());
        }
        throw new UnsupportedOperationException("Factory " + id + " can't create " + modelClass.getName());
    }
}
