/*
 * Starts the Pro screen's purchase check. ProFragmentLaunchCoroutine starts
 * proFragmentLaunchCoroutine, which gives the activity and a block to rd.l_2.w0. That block runs a
 * ProCheckJob built from the activity and the fragment.
 */
package app.pelledor.coroutines

import app.pelledor.MainActivity
import app.pelledor.ui.fragments.ProFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal suspend fun proFragmentLaunchCoroutine(activity: MainActivity, fragment: ProFragment) {
    rd.l_2.w0(activity) { proFragmentPurchaseCoroutine(activity, fragment) }
}

/** The refresh button's purchase check (ProCheckJob), run while the activity is started. */
internal suspend fun proFragmentPurchaseCoroutine(activity: MainActivity, fragment: ProFragment) = ProCheckJob(activity, fragment)()

/** The purchase check, as the screen launches it. */
class ProFragmentLaunchCoroutine(private val activity: MainActivity, private val fragment: ProFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    // The completion passed to the constructor is ignored. The value returned here is either the
    // block's result or the suspension marker from startCoroutineUninterceptedOrReturn.
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { proFragmentLaunchCoroutine(activity, fragment) }.startCoroutineUninterceptedOrReturn(completion)
}
