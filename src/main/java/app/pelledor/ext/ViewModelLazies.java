/*
 * Builds a fragment's lazily created view model from its class, store producer and factory
 * producer, passing all four arguments on unchanged to a single library call.
 */
package app.pelledor.ext;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** Fragment-ktx's createViewModelLazy (rd.l_2.T), under the name its callers here use. */
public final class ViewModelLazies {
    private ViewModelLazies() {
    }

    public static ViewModelLazy createViewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer) {
        return rd.l_2.T(fragment, viewModelClass, storeProducer, factoryProducer);
    }
}
