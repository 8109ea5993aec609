package helpers;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Builders under the names their callers use: a coroutine scope, a view model's lazy value, an exception from a status. */
public final class Factories {
    private Factories() {
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** Fragment-ktx's createViewModelLazy (rd.l_2.T). */
    public static ViewModelLazy viewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer) {
        return rd.l_2.T(fragment, viewModelClass, storeProducer, factoryProducer);
    }

    public static ApiException exceptionFromStatus(Status status) {
        return new ApiException(status);
    }
}
