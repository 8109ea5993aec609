/*
 * Coroutine body that stores each collected item in the sheet's popupAnchor field. create copies
 * the item into a fresh instance, invoke runs that instance at once, and invokeSuspend casts the
 * item to kotlin.Pair and assigns it.
 */
package app.ui.sheets;

import app.pelledor.ui.bottomsheets.TransactionBottomSheet;

public final class TransactionBottomSheetCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set only by create; an instance built straight from the constructor keeps null here.
     */
    public Object value;
    public final TransactionBottomSheet sheet;

    public TransactionBottomSheetCollector(final TransactionBottomSheet sheet, final kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.sheet = sheet;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation completion) {
        final TransactionBottomSheetCollector cont = new TransactionBottomSheetCollector(this.sheet, completion);
        cont.value = value;
        return cont;
    }

    @Override
    public final Object invoke(final Object item, final Object completion) {
        // The body runs on the fresh copy holding this item and never suspends, so the field is
        // already updated when invoke returns.
        TransactionBottomSheetCollector lambda = (TransactionBottomSheetCollector) this.create(item, (kotlin.coroutines.Continuation) completion);
        lambda.invokeSuspend(zc.v_2.a);
        return zc.v_2.a;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // An item of any type other than kotlin.Pair throws ClassCastException here.
        kotlin.Pair it = (kotlin.Pair) value;
        // Each item replaces the previous anchor, so after a series of items only the last one
        // remains.
        sheet.popupAnchor = it;
        return zc.v_2.a;
    }

}
