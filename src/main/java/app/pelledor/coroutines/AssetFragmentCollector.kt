/*
 * Collects the fragment's filtered-asset stream into an AssetStateCollector2, as a two-label state
 * machine whose invoke always runs on a fresh copy.
 */
package app.pelledor.coroutines

import app.pelledor.ui.fragments.AssetFragment
import kotlin.coroutines.Continuation

class AssetFragmentCollector(
    @JvmField val fragment: AssetFragment,
    completion: Continuation<Any?>?
) : fd.h_2(2, completion), Function2<Any?, Any?, Any?> {

    // Resume point of the state machine
    @JvmField
    var label = 0

    /**
     * The value argument is unused; the copy keeps the fragment, takes the given completion, and
     * starts again at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AssetFragmentCollector(fragment, completion as Continuation<Any?>)
    }

    override operator fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as AssetFragmentCollector).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val label = label
        // The local label is read once, so setting the field to 1 below cannot change this branch;
        // any value other than 0 or 1 throws.
        if(label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            dc.g_2.o0(result)
        } else {
            dc.g_2.o0(result)
            val assets = fragment.mainViewModel.observeFilteredAssets(false)
            val collector = AssetStateCollector2(fragment, null)
            // Set before the call so that a resume after suspension ends the run instead of
            // collecting again.
            this.label = 1
            if (v2.g_2.o(assets, collector, this) == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }

        return Unit
    }
}
