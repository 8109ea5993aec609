/*
 * Collects AccuTotals values from a flow and pushes each one into the owning fragment's header
 * adapter. create captures the incoming totals in value, and invoke runs the body straight away.
 * The body never suspends, so each value is applied within the call that delivers it.
 */
package app.pelledor.coroutines;

import app.pelledor.adapter.AssetHeaderAdapter;

import base.UnitValue;

import common.CoroutineUtils;

import continuations.SuspendContinuation;

import coroutines.SuspendBlock;

import functions.Func2;

import app.model.AccuTotals;

import suspension.SuspendMarker;

public final class FlowCollectLambda extends SuspendBlock implements Func2 {
    public Object value;
    public final HomeAssetFragment owner;

    public FlowCollectLambda(HomeAssetFragment homeAssetFragment, SuspendContinuation continuation) {
        super(2, continuation);
        this.owner = homeAssetFragment;
    }

    @Override
    public final SuspendContinuation create(Object value, SuspendContinuation continuation) {
        FlowCollectLambda flowCollectLambda = new FlowCollectLambda(this.owner, continuation);
        flowCollectLambda.value = value;
        return flowCollectLambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        FlowCollectLambda flowCollectLambda = (FlowCollectLambda)create((AccuTotals)((AccuTotals)value), (SuspendContinuation)((SuspendContinuation)continuation));
        UnitValue unit = UnitValue.INSTANCE;
        flowCollectLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed value before the totals are used.
        CoroutineUtils.throwOnFailure(value);
        AccuTotals accuTotals = (AccuTotals)this.value;
        // If the fragment has no adapter yet, the totals are dropped and nothing is redrawn.
        AssetHeaderAdapter assetHeaderAdapter = this.owner.transactionAdapter;
        if (assetHeaderAdapter != null) {
            assetHeaderAdapter.totals = accuTotals;
        }
        if (assetHeaderAdapter != null) {
            // Only the item at position 0 is marked changed, so the first row rebinds without
            // refreshing the rest of the list.
            assetHeaderAdapter.observable.notifyItemRangeChanged(0, 1, null);
        }
        return UnitValue.INSTANCE;
    }
}
