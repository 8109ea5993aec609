/*
 * Receives each emitted asset and loads it into the asset fragment. create binds the emitted value
 * to a new instance, invoke runs that instance's invokeSuspend once, and invokeSuspend stores the
 * asset and an editable copy on the fragment before asking it to fill its fields.
 */
package app.pelledor.coroutines;

import app.pelledor.ext.CoroutineHelpers;
import app.pelledor.ui.fragments.AssetFragment;
import app.model.Asset;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AssetStateCollector extends SuspendLambda implements Function2 {
    /**
     * Set by create for each emission and read as an Asset in invokeSuspend.
     */
    public Object collected;
    public final AssetFragment fragment;

    public AssetStateCollector(AssetFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object collected, Continuation continuation) {
        AssetStateCollector collector = new AssetStateCollector(this.fragment, continuation);
        collector.collected = collected;
        return collector;
    }

    @Override
    public final Object invoke(Object element, Object continuation) {
        return ((AssetStateCollector) create((Asset) element, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineHelpers.throwOnFailure(result);
        Asset asset2 = (Asset) collected;
        Unit unit = Unit.INSTANCE;
        // A null emission leaves the fragment untouched.
        if (asset2 == null) {
            return unit;
        }
        AssetFragment asset3 = fragment;
        // The received instance is stored unchanged next to the copy built below.
        asset3.originalAssistView = asset2;
        // Work on a copy so the original asset stays unchanged
        Asset assetCopy = new Asset(asset2.assetId, asset2.currencyId, asset2.name, asset2.notes, asset2.color, asset2.initBalance, asset2.balance, asset2.transactionCount);
        // group is not a constructor argument, so it is copied separately.
        assetCopy.group = asset2.group;
        asset3.asset = assetCopy;
        // fieldsPopulated is reset before populateFields runs, so each new asset starts from the
        // unpopulated state.
        asset3.fieldsPopulated = false;
        asset3.populateFields();
        return unit;
    }
}
