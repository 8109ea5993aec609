/*
 * Passes a coroutine launch to helpers.CoroutineLauncher.launch with every argument unchanged and
 * returns the Job it gives back.
 */
package runtime;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** launch with its defaulted arguments, as helpers.CoroutineLauncher holds it. */
public final class CoroutineLauncher {
    /**
     * Private, so the class is only a holder for the static forwarder.
     */
    private CoroutineLauncher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return helpers.CoroutineLauncher.launch(scope, context, start, block, mask);
    }
}
