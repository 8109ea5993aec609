/*
 * Starts price binding for ProFragment: on its first run it builds a ProFragmentBinder for the
 * fragment and hands the activity, that binder and itself to rd.l_2.w0, finishing with Unit after
 * the call returns or resumes.
 */
package app.pelledor.coroutines

import app.pelledor.MainActivity
import app.pelledor.ui.fragments.ProFragment
import kotlin.coroutines.Continuation

class ProFragmentStarter(
    @JvmField val activity: MainActivity,
    @JvmField val fragment: ProFragment,
    completion: Continuation<Any?>?
) :
    fd.h_2(2, completion), Function2<Any?, Any?, Any?> {

    // Resume point of the state machine
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ProFragmentStarter(activity, fragment, completion as Continuation<Any?>)
    }

    override operator fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as ProFragmentStarter).invokeSuspend(
            Result.success(Unit)
        )
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val fragment = fragment
        when (label) {
            0 -> {
                // A failure passed to the first run is rethrown before the binder is built.
                result.getOrThrow()
                val binder = ProFragmentBinder(fragment, null)
                label = 1
                // The activity, not the fragment, is what this call receives, while the binder
                // holds only the fragment.
                if (rd.l_2.w0(activity, binder, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
