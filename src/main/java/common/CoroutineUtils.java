package common;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** kotlinx's launch under the name its callers use. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** launch with its defaulted arguments (context bit 1, start bit 2 of mask) left out. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return helpers.CoroutineLauncher.launch(scope, context, start, block, mask);
    }
}
