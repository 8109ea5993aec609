/*
 * Fills the pro screen's three price texts after a loading step has finished. On its first run it
 * passes this, vd.i0_2.c and a CoroutineFragmentRunner to dc.g_2.t0, and only after that call
 * returns or resumes does it read planOptions. CoroutineFragmentRunner wraps ProActivityLambda as
 * a function of scope and continuation.
 */
package app.pelledor.coroutines

import app.pelledor.ui.fragments.ProFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ProFragmentBinder(
        @JvmField val fragment: ProFragment,
        completion: Continuation<Any?>?
    ) : fd.h_2(2, completion), Function2<Any?, Any?, Any?> {

    // Resume point of the state machine
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ProFragmentBinder(fragment, completion as Continuation<Any?>)
    }

    override operator fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as ProFragmentBinder).invokeSuspend(
            Result.success(Unit)
        )
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val fragment = fragment
        when(label) {
            0 -> {
                // getOrThrow rethrows a failure passed to the first run, so the runner never
                // starts after an error.
                result.getOrThrow()
                val runner = CoroutineFragmentRunner(fragment, null)
                label = 1
                if (dc.g_2.t0(this, vd.i0_2.c, runner) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                // A failed resume is rethrown here and no price is bound.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val binding = fragment.binding

        val planOptions = fragment.planOptions
        // Each ?. chain yields null when planOptions or any step is null, and that null goes to
        // setText; the first two plans use the first offer's first pricing phase, the third its
        // one-time purchase price.
        val txt1 = planOptions?.first?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
        binding.firstPriceText.setText(txt1)
        val txt2 = planOptions?.second?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
        binding.secondPriceText.setText(txt2)
        val txt3 = planOptions?.third?.oneTimePurchaseOfferDetails?.formattedPrice
        binding.thirdPriceText.setText(txt3)

        return Unit
    }
}

/** The plan prices' loading (ProActivityLambda), as the binder runs it on the IO dispatcher. */
class CoroutineFragmentRunner(private val fragment: ProFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * The scope is unused; startCoroutineUninterceptedOrReturn runs the lambda at once on the
     * caller's thread and returns its result or COROUTINE_SUSPENDED, resuming completion later.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { ProActivityLambda(fragment)() }.startCoroutineUninterceptedOrReturn(completion)
}
