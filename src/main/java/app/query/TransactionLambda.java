package app.query;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import app.model.Label;
import app.util.AppHelpersKt;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Suspend-лямбда, выполняющая операцию с этикеткой в зависимости от actionType
 */
public final class TransactionLambda implements Function1 {
    /**
     * 0 runs ClickAction inside a database transaction, 1 saves the label, and any other value
     * removes it.
     */
    public final int actionType;
    public final AssetCurrencyDao transactionDao;
    public final Label ExpenseEntity;

    public TransactionLambda(AssetCurrencyDao transactionDao, Label ExpenseEntity, int actionType) {
        this.actionType = actionType;
        this.transactionDao = transactionDao;
        this.ExpenseEntity = ExpenseEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        final Object obj2;
        switch (this.actionType) {
            case 0: {
                Continuation<? super Unit> $completion = (Continuation) obj;
                AssetCurrencyDao databaseHolder = this.transactionDao;
                // Calling getClass() forces a NullPointerException here if the holder is null.
                databaseHolder.getClass();
                Label label = this.ExpenseEntity;
                String code = label.notes;
                int row = label.color;
                int col = label.icon;
                int copies = label.id;
                obj2 = CoroutinesRoom.execute(databaseHolder.database, true, new ReportCountUpdate(databaseHolder, code, row, col, copies), $completion);
                // COROUTINE_SUSPENDED is passed through so the caller suspends. Otherwise the call
                // completed and Unit is returned.
                return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : Unit.INSTANCE;
            }
            case 1: {
                Continuation<? super Unit> $completion = (Continuation) obj;
                this.transactionDao.getClass();
                return AppHelpersKt.executeInsertLabelRunnable(this.transactionDao, this.ExpenseEntity, (Continuation) $completion);
            }
            default: {
                Continuation<? super Unit> $completion = (Continuation) obj;
                this.transactionDao.getClass();
                return AppHelpersKt.removeLabel(this.transactionDao, this.ExpenseEntity, (Continuation) $completion);
            }
        }
    }
}
