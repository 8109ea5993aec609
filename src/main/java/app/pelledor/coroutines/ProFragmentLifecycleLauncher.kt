/*
 * Runs ProFragmentCollector through ParcelReader.collectWhenStarted. It also offers the same work
 * as a class with the (CoroutineScope, Continuation) -> Any? shape.
 */
package app.pelledor.coroutines

import app.pelledor.ui.fragments.ProFragment
import lifecycle.ParcelReader
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun ProFragmentLifecycleLauncher(fragment: ProFragment) {
    ParcelReader.collectWhenStarted(fragment) {
        ProFragmentCollector(fragment)
    }
}

/** The loading state's collection, as the screen launches it. */
class ProFragmentLifecycleLauncher(private val fragment: ProFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * The scope is unused. The return value is either the finished result or the suspension
     * marker, which the caller must treat as still running.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { ProFragmentLifecycleLauncher(fragment) }.startCoroutineUninterceptedOrReturn(completion)
}
