/*
 * Starts collecting the report list: on its first run it builds a ReportsCollector with the
 * adapter and fragment, and hands the fragment, that collector and itself to rd.l_2.w0, then ends
 * with Unit once the call returns or resumes.
 */
package app.pelledor.coroutines

import app.pelledor.ui.fragments.ReportsFragment
import app.pelledor.adapter.ReportAdapter
import kotlin.coroutines.Continuation

class ReportsStarter(
    @JvmField val reportsOwner: ReportAdapter,
    @JvmField val fragment: ReportsFragment,
    completion: Continuation<Any?>?
) : fd.h_2(2, completion), Function2<Any?, Any?, Any?> {

    // Resume point of the state machine
    @JvmField
    var label = 0

    /**
     * The value is unused; the copy keeps both the adapter and the fragment and takes the new
     * completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ReportsStarter(reportsOwner, fragment, completion as Continuation<Any?>)
    }

    override operator fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as ReportsStarter).invokeSuspend(
            Unit
        )
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val reportsOwner = reportsOwner
        val fragment = fragment
        when (label) {
            0 -> {
                dc.g_2.o0(result)
                val collector = ReportsCollector(reportsOwner, fragment, null)
                label = 1
                // Only the fragment reaches this call; the adapter travels inside the collector.
                if (rd.l_2.w0(fragment, collector, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> dc.g_2.o0(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}
