/*
 * Suspend lambda that hands each CharSequence it receives to HomeFragment.setSearchQuery. Each
 * invoke makes a new instance through create, holding the query and the owning fragment. It then
 * runs invokeSuspend at once, which completes without suspending and returns Unit.
 */
package app.pelledor.coroutines;

import app.pelledor.ui.fragments.HomeFragment;
import common.CoroutineLauncher;
import continuations.ContinuationHandle;
import functions.Action2;
import runtime.UnitValue;
import suspending.SuspendBlock;
import suspension.SuspendState;

public final class SearchQueryCollector extends SuspendBlock implements Action2 {
    public Object query;
    public final HomeFragment fragment;

    public SearchQueryCollector(HomeFragment owner, ContinuationHandle completion) {
        super(2, completion);
        this.fragment = owner;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle completion) {
        SearchQueryCollector customTypeFlowCollector = new SearchQueryCollector(fragment, completion);
        customTypeFlowCollector.query = obj;
        return customTypeFlowCollector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SearchQueryCollector obj = (SearchQueryCollector) create((CharSequence) p1, (ContinuationHandle) p2);
        UnitValue r = UnitValue.INSTANCE;
        obj.invokeSuspend(r);
        return r;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown, so setSearchQuery is not called for
        // it.
        CoroutineLauncher.throwOnFailure(obj);
        CharSequence newQuery = (CharSequence) query;
        int i = HomeFragment.defaultValue;
        this.fragment.setSearchQuery(newQuery);
        return UnitValue.INSTANCE;
    }
}
