/*
 * Starts range collection for a HomeAssetFragment: on its first run it builds a RangeFlowCollector
 * and hands rangeOwner, that collector and itself to rd.l_2.w0, then finishes with Unit once the
 * call returns or resumes.
 */
package app.pelledor.coroutines

import kotlin.coroutines.Continuation

class RangeFlowStarter(
    @JvmField val rangeOwner: HomeAssetFragment,
    completion: Continuation<Any?>?
) :
    fd.h_2(2, completion), Function2<Any?, Any?, Any?> {

    // Resume point of the state machine
    @JvmField
    var label = 0

    /**
     * The value is ignored; the copy shares rangeOwner but binds the new completion, with its
     * label back at 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        RangeFlowStarter(rangeOwner, completion as Continuation<Any?>)

    override operator fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as RangeFlowStarter).invokeSuspend(
            Unit
        )
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val rangeOwner = rangeOwner
        when (label) {
            0 -> {
                dc.g_2.o0(result)
                val collector = RangeFlowCollector(rangeOwner, null)
                label = 1
                // Label is already 1 here, so a resume after suspension takes the second branch.
                if (rd.l_2.w0(rangeOwner, collector, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> dc.g_2.o0(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
