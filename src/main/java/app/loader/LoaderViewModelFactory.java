/*
 * Creates view models by kind. Kind 0, as used by LoaderViewModel.FACTORY, yields a new
 * LoaderViewModel, and any other kind yields a new z_2.
 */
package app.loader;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.d1_2;

import app.pelledor.navigation.z_2;

public final class LoaderViewModelFactory implements d1_2 {
    public final int kind;

    public LoaderViewModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final a1_2 a(Class modelClass) {
        switch (kind) {
            case 0:
                return new LoaderViewModel();
            default:
                return new z_2();
        }
    }
}
