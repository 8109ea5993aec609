/*
 * Starts asset collection for an AssetFragment: on its first run it builds an
 * AssetFragmentCollector and hands the fragment, that collector and itself to rd.l_2.w0, then
 * finishes with Unit once that call returns or resumes.
 */
package app.pelledor.coroutines

import app.pelledor.ui.fragments.AssetFragment
import kotlin.coroutines.Continuation

class AssetFragmentStarter(
    @JvmField val fragment: AssetFragment,
    completion: Continuation<Any?>?
) :
    fd.h_2(2, completion), Function2<Any?, Any?, Any?> {

    // Resume point of the state machine
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        AssetFragmentStarter(fragment, completion as Continuation<Any?>)

    override operator fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as AssetFragmentStarter).invokeSuspend(
            Unit
        )
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val fragment = fragment
        when (label) {
            0 -> {
                dc.g_2.o0(result)
                // The collector is built with no completion; its own invoke makes a copy bound to
                // whatever continuation it is given.
                val collector = AssetFragmentCollector(fragment, null)
                label = 1
                if (rd.l_2.w0(fragment, collector, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Resume branch: the suspended call has ended, so only the result check is left before
            // Unit.
            1 -> dc.g_2.o0(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

}
