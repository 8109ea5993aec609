/*
 * Collects a range stream for a HomeAssetFragment: on its first run it derives a flow from
 * rangeOwner's rangeFlow through v2.g_2.V with an AccumulateRangeAction, then hands that flow and
 * a FlowCollectLambda to v2.g_2.o. Label 1 marks the resume after that call suspends.
 */
package app.pelledor.coroutines

import tasks.AccumulateRangeAction
import kotlin.coroutines.Continuation

class RangeFlowCollector(
    @JvmField val rangeOwner: HomeAssetFragment,
    completion: Continuation<Any?>?
) :
    fd.h_2(2, completion), Function2<Any?, Any?, Any?> {

    // Resume point of the state machine
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        RangeFlowCollector(rangeOwner, completion as Continuation<Any?>)

    override operator fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as RangeFlowCollector).invokeSuspend(
            Unit
        )
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // Only labels 0 and 1 are valid; this local copy fixes the branch even after the field
        // changes below.
        val label = label
        if(label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            dc.g_2.o0(result)
        } else {
            dc.g_2.o0(result)
            // The view model, asset id and flow are all read from rangeOwner when label 0 runs, not
            // when this object is built.
            val viewModel = rangeOwner.viewModel
            val assetId = rangeOwner.assetId
            val rangeFlow = rangeOwner.rangeFlow
            val flow = v2.g_2.V(rangeFlow, AccumulateRangeAction(null, viewModel, assetId, 0))
            val collector = FlowCollectLambda(rangeOwner, null)
            // Set before the call so that a resume ends the run instead of building a second flow.
            this.label = 1
            if (v2.g_2.o(flow, collector, this) == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }

        return Unit
    }
}
