/*
 * Starts loading the report totals: on its first run it builds a ReportTotalsLoader for the
 * fragment and hands the fragment, that loader and itself to rd.l_2.w0, returning Unit once that
 * call returns or resumes.
 */
package app.pelledor.coroutines

import app.pelledor.ui.fragments.ReportFragment
import kotlin.coroutines.Continuation

class ReportTotalsStarter(
    @JvmField val fragment: ReportFragment,
    completion: Continuation<Any?>?
) : fd.h_2(2, completion), Function2<Any?, Any?, Any?>  {

    // Resume point of the state machine
    @JvmField
    var label = 0

    /**
     * The value argument is unused; each invoke runs a copy whose label begins at 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ReportTotalsStarter(fragment, completion as Continuation<Any?>)
    }

    override operator fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as ReportTotalsStarter).invokeSuspend(
            Unit
        )
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val fragment = fragment
        when(label) {
            0 -> {
                dc.g_2.o0(result)
                val loader = ReportTotalsLoader(fragment, null)
                // Label moves to 1 before the call, because a suspension resumes into the label 1
                // branch.
                label = 1
                if (rd.l_2.w0(fragment, loader, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> dc.g_2.o0(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
