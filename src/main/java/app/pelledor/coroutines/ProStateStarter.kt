/*
 * Collects the activity's purchaseStateFlow into a ProStateCollector for the fragment, run inside
 * l_2.w0 with the activity. The two-argument invoke lets callers start the suspend invoke with
 * only a completion; the scope is ignored.
 */
package app.pelledor.coroutines

import app.pelledor.MainActivity
import app.pelledor.ui.fragments.ProFragment
import rd.l_2
import v2.g_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ProStateStarter(
    private val activity: MainActivity,
    private val fragment: ProFragment
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /** As the screen launches it, with the completion a compiled coroutine takes. */
    constructor(activity: MainActivity, fragment: ProFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity, fragment)

    /**
     * startCoroutineUninterceptedOrReturn runs the body on the calling thread and returns
     * COROUTINE_SUSPENDED if it suspends, otherwise its result.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(completion)

    suspend operator fun invoke() {
        l_2.w0(activity) {
            g_2.o(
                activity.purchaseStateFlow,
                ProStateCollector(fragment, null)
            )
        }
    }
}
