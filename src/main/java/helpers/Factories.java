package helpers;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Builders under the names their callers use: a coroutine scope, an exception from a status. */
public final class Factories {
    private Factories() {
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static ApiException exceptionFromStatus(Status status) {
        return new ApiException(status);
    }
}
