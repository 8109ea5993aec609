/*
 * Builds ViewModels by scanning its InitializerEntry array for entries whose class equals the
 * requested one and invoking their creator with the extras.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.d1_2;

import dc.d0_2;

public final class InitializerViewModelFactory implements d1_2 {

    public final InitializerEntry[] initializers;

    public InitializerViewModelFactory(InitializerEntry... initializers) {
        d0_2.k(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final ViewModel b(Class cls, MutableExtras extras) {
        ViewModel viewModel = null;
        // The last matching initializer wins; a result of the wrong type counts as none.
        for (InitializerEntry initializer : initializers) {
            if (d0_2.e(initializer.viewModelClass, cls)) {
                Object t = initializer.initializer.invoke(extras);
                viewModel = t instanceof ViewModel ? (ViewModel) t : null;
            }
        }
        // An empty array, no match, or a non-ViewModel result from the last match all end here;
        // e.g. two matches returning a ViewModel and then a String leave null and throw.
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class " + cls.getName());
        }
        return viewModel;
    }
}
