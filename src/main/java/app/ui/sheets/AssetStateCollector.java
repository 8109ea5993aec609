/*
 * Runs as a coroutine body for each emitted Asset. When the asset is non-null, it becomes the
 * transaction sheet's account and the sheet is redrawn. create copies the emitted value into a
 * fresh instance, invoke joins create to invokeSuspend, and invokeSuspend does the work without
 * suspending.
 */
package app.ui.sheets;

import app.pelledor.ui.bottomsheets.TransactionBottomSheet;
import app.model.Asset;

public final class AssetStateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object value;
    public final TransactionBottomSheet sheet;

    public AssetStateCollector(TransactionBottomSheet sheet, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.sheet = sheet;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        AssetStateCollector collector = new AssetStateCollector(sheet, completion);
        collector.value = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AssetStateCollector) (create((Asset) obj, (kotlin.coroutines.Continuation) obj2))).invokeSuspend(
                zc.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the value is read.
        kotlin.ResultKt.throwOnFailure(obj);
        Asset asset = (Asset) value;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // A null asset leaves the sheet's current account as it is, so a null emission never
        // clears the selection.
        if (asset == null)
            return unit; TransactionBottomSheet target = sheet;  target.account = asset; target.refreshViews();
        return unit;
    }
}
