/*
 * Suspend lambda of two arguments, a Report and a continuation, that forwards each Report it
 * receives to the owning ReportBudgetsFragment's pendingState. invoke builds a fresh copy through
 * create, which stores the argument in item, and runs its body at once. The body never suspends
 * and returns Unit.
 */
package app.pelledor.coroutines;

import common.CoroutineLauncher;
import continuations.ContinuationHandle;
import app.model.Report;
import functions.Action2;
import runtime.UnitValue;
import suspending.SuspendBlock;
import suspension.SuspendState;

public final class ItemFlowCollector extends SuspendBlock implements Action2 {
    public Object item;
    public final ReportBudgetsFragment owner;

    public ItemFlowCollector(ReportBudgetsFragment receiver, ContinuationHandle completion) {
        super(2, completion);
        this.owner = receiver;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle completion) {
        ItemFlowCollector customTypeFlowCollector = new ItemFlowCollector(owner, completion);
        customTypeFlowCollector.item = obj;
        return customTypeFlowCollector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ItemFlowCollector obj = (ItemFlowCollector) create((Report) p1, (ContinuationHandle) p2);
        UnitValue r = UnitValue.INSTANCE;
        obj.invokeSuspend(r);
        return r;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // A failure carried by the resume value is rethrown here, before item is read or
        // pendingState is touched.
        CoroutineLauncher.throwOnFailure(obj);
        Report newState = (Report) item;
        owner.pendingState.update(newState);
        return UnitValue.INSTANCE;
    }
}
