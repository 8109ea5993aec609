package app.pelledor.lambdas;

import dc.CoroutineLauncher;

import dd.Continuation;

import ed.CoroutineSingletons;

import ld.Function2;

import zc.Unit;

/**
 * Suspend predicate that checks a value against the captured token.
 */
public final class ContinuationCheck extends fd.SuspendLambda implements Function2 {
    public Object value;
    public final CloseToken token;

    public ContinuationCheck(CloseToken closeToken, Continuation continuation) {
        super(2, continuation);
        this.token = closeToken;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ContinuationCheck continuationCheck = new ContinuationCheck(this.token, continuation);
        // Each invoke gets a fresh instance holding its own argument, so concurrent checks do not
        // share value.
        continuationCheck.value = obj;
        return continuationCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationCheck) create((CloseToken) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed into the resumption is rethrown before any comparison.
        CoroutineLauncher.throwOnFailure(obj);
        CloseToken current = (CloseToken) this.value;
        CloseToken token = this.token;
        // True only when value is the very same token instance and that token is neither a
        // DelayedWorkItem nor a BackgroundTask.
        return !(token instanceof DelayedWorkItem) && !(token instanceof BackgroundTask) && current == token;
    }
}
