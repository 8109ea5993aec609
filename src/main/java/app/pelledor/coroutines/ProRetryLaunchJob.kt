/*
 * Wraps the retry as a (CoroutineScope, Continuation) function that a launcher can call directly.
 * The body passes a block to activity.w0, and that block runs ProRetryJob with the same mode,
 * activity and fragment.
 */
package app.pelledor.coroutines

import app.pelledor.MainActivity
import app.pelledor.ui.fragments.ProFragment
import rd.w0
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ProRetryLaunchJob(
    private val mode: Int,
    private val activity: MainActivity,
    private val fragment: ProFragment
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /** As the screen launches it, with the completion a compiled coroutine takes. */
    constructor(mode: Int, activity: MainActivity, fragment: ProFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(mode, activity, fragment)

    /**
     * The suspend body starts on the calling thread without dispatching. It returns
     * COROUTINE_SUSPENDED at the first suspension, or the result if it finishes first. The scope
     * argument is not used.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(completion)
    suspend operator fun invoke() {
        activity.w0 { ProRetryJob(mode, activity, fragment).invoke() }
    }
}
