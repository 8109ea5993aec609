package app.ui.sheets;

import app.pelledor.ui.bottomsheets.TransactionBottomSheet;
import app.model.Transaction;

/**
 * Coroutine block run for each loaded Transaction. Null emissions are ignored.
 */
public final class TransactionStateCollector extends fd.h_2 implements ld.p_2 {
    public Object value;
    public final TransactionBottomSheet sheet;

    public TransactionStateCollector(TransactionBottomSheet sheet, dd.d_2 continuation) {
        super(2, continuation);
        this.sheet = sheet;
    }

    @Override
    public final dd.d_2 create(Object obj, dd.d_2 completion) {
        TransactionStateCollector collector = new TransactionStateCollector(sheet, completion);
        collector.value = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TransactionStateCollector) (create((Transaction) obj, (dd.d_2) obj2))).invokeSuspend(
                zc.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ed.a_2 suspended = ed.a_2.COROUTINE_SUSPENDED;
        dc.g_2.o0(obj);
        Transaction transaction = (Transaction) value;
        zc.v_2 unit = zc.v_2.a;
        if (transaction == null)
            return unit;
        // The copy becomes originalTransaction so later edits to sheet.transaction can be compared
        // with the loaded values. labels is assigned, not copied, so both share one labels object.
        TransactionBottomSheet target = sheet;  target.transaction = transaction; Transaction snapshot = new Transaction(transaction.id, transaction.assetId, transaction.dateTime, transaction.amount, transaction.note, transaction.categoryId);
        snapshot.labels = transaction.labels;
        target.originalTransaction = snapshot;
        // Both bound flags are cleared for every emitted transaction before the views refresh.
        target.notesBound = false;
        target.amountBound = false;
        target.refreshViews();
        return unit;
    }
}
