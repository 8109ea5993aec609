/*
 * Collects the adapter's accountsFlow through v2.g_2.o into a ReportsFragmentStateCollector that
 * holds both the adapter and the reports fragment. The work runs as a two-label state machine
 * whose invoke runs on a fresh copy.
 */
package app.pelledor.coroutines

import app.pelledor.ui.fragments.ReportsFragment
import app.pelledor.adapter.ReportAdapter
import kotlin.coroutines.Continuation

class ReportsCollector(
    @JvmField val reportsOwner: ReportAdapter,
    @JvmField val fragment: ReportsFragment,
    completion: Continuation<Any?>?
) :
    fd.h_2(2, completion), Function2<Any?, Any?, Any?> {

    // Resume point of the state machine
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ReportsCollector(reportsOwner, fragment, completion as Continuation<Any?>)
    }

    override operator fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as ReportsCollector).invokeSuspend(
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
                // accountsFlow is read when label 0 runs, not when this object is built, so the
                // flow set at that moment is the one collected.
                val it = reportsOwner.accountsFlow
                val collector = ReportsFragmentStateCollector(reportsOwner, fragment, null)
                label = 1
                if (v2.g_2.o(it, collector, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Resume after the collection call suspended: the resumed result goes to dc.g_2.o0 and
            // the run ends with Unit.
            1 -> dc.g_2.o0(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}
