/*
 * Suspend predicate over androidx.datastore State values, built around one fixed token. invoke
 * clones the lambda through create with the candidate stored in value, then runs invokeSuspend at
 * once. invokeSuspend never suspends and returns the Boolean result of the token check.
 */
package app.pelledor.lambdas;

import androidx.datastore.core.Data;
import androidx.datastore.core.Final;
import androidx.datastore.core.State;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ContinuationCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final State token;

    public ContinuationCheck(State closeToken, Continuation continuation) {
        super(2, continuation);
        this.token = closeToken;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per call keeps one candidate from leaking into the next check.
        ContinuationCheck continuationCheck = new ContinuationCheck(this.token, continuation);
        continuationCheck.value = obj;
        return continuationCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationCheck) create((State) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resumed failure is rethrown before any comparison is made.
        ResultKt.throwOnFailure(obj);
        State current = (State) this.value;
        State token = this.token;
        // True only when value is the very same token instance and that token is neither a
        // Data nor a Final state.
        return !(token instanceof Data) && !(token instanceof Final) && current == token;
    }
}
