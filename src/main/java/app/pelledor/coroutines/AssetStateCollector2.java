/*
 * A two-argument suspend block that receives an AssetUiState and stores it on the AssetFragment as
 * its dropdownPosition. invoke builds a fresh instance through create, which captures the incoming
 * state in result, and then runs the body at once. The body has no suspension point, so it
 * finishes within that one call.
 */
package app.pelledor.coroutines;

import app.pelledor.ui.fragments.AssetFragment;

import base.UnitValue;

import common.CoroutineUtils;

import continuations.SuspendContinuation;

import coroutines.SuspendBlock;

import functions.Func2;

import state.AssetUiState;

import suspension.SuspendMarker;

public final class AssetStateCollector2 extends SuspendBlock implements Func2 {
    public Object result;
    public final AssetFragment fragment;

    public AssetStateCollector2(AssetFragment assetFragment, SuspendContinuation continuation) {
        super(2, continuation);
        this.fragment = assetFragment;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        AssetStateCollector2 assetStateCollector2 = new AssetStateCollector2(this.fragment, continuation);
        assetStateCollector2.result = obj;
        return assetStateCollector2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AssetStateCollector2 assetStateCollector2 = (AssetStateCollector2)create((AssetUiState)((AssetUiState)obj), (SuspendContinuation)((SuspendContinuation)obj2));
        UnitValue unit = UnitValue.INSTANCE;
        // The return value of invokeSuspend is not used, because the body only ever returns the
        // unit value and never the suspended marker.
        assetStateCollector2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before the stored state is read.
        CoroutineUtils.throwOnFailure(value);
        AssetUiState assetUiState = (AssetUiState)this.result;
        this.fragment.dropdownPosition = assetUiState;
        return UnitValue.INSTANCE;
    }
}
