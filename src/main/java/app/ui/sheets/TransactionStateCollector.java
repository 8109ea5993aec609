/*
 * Runs as a coroutine body for each emitted Transaction. When the value is non-null, it becomes
 * the sheet's working transaction, a separate copy is stored as originalTransaction, notesBound
 * and amountBound are reset, and the sheet is redrawn. create stores the value on a new instance,
 * and invoke runs the body at once.
 */
package app.ui.sheets;

import app.pelledor.ui.bottomsheets.TransactionBottomSheet;
import app.model.Transaction;

public final class TransactionStateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object value;
    public final TransactionBottomSheet sheet;

    public TransactionStateCollector(TransactionBottomSheet sheet, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.sheet = sheet;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        TransactionStateCollector collector = new TransactionStateCollector(sheet, completion);
        collector.value = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TransactionStateCollector) (create((Transaction) obj, (kotlin.coroutines.Continuation) obj2))).invokeSuspend(
                zc.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Transaction transaction = (Transaction) value;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // A null emission is ignored and the current transaction stays.
        if (transaction == null)
            return unit;
        // The snapshot is a separate Transaction built from the same field values, so later
        // assignments to the working transaction's fields do not change originalTransaction.
        // labels, however, is shared by reference.
        TransactionBottomSheet target = sheet;  target.transaction = transaction; Transaction snapshot = new Transaction(transaction.transactionId, transaction.assetId, transaction.time, transaction.income, transaction.expense, transaction.notes);
        snapshot.labels = transaction.labels;
        target.originalTransaction = snapshot;
        // Both flags are reset before refreshViews, so they read false during that redraw for each
        // new transaction.
        target.notesBound = false;
        target.amountBound = false;
        target.refreshViews();
        return unit;
    }
}
