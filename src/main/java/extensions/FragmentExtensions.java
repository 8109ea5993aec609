/*
 * Static helpers for fragments: one registers a back-press callback tied to a lifecycle owner, the
 * other builds a lazily created view model. Each passes its arguments straight to the library call
 * and returns that call's result.
 */
package extensions;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/** activity-ktx's addCallback and fragment-ktx's createViewModelLazy under the names their callers use. */
public final class FragmentExtensions {
    private FragmentExtensions() {
    }

    /**
     * The true argument adds the callback already enabled. Because it is registered with the
     * owner, the dispatcher only calls it while the owner is started and drops it when the owner
     * is destroyed. onBackPressed receives the callback itself as its argument.
     */
    public static OnBackPressedCallback addBackPressedCallback(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, Function1 onBackPressed) {
        return OnBackPressedDispatcherKt.addCallback(dispatcher, owner, true, onBackPressed);
    }

    /** Fragment-ktx's createViewModelLazy (rd.l_2.T). */
    public static ViewModelLazy createViewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer) {
        return rd.l_2.T(fragment, viewModelClass, storeProducer, factoryProducer);
    }
}
