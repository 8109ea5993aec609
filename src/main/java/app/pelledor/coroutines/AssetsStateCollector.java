/*
 * Each emission gets its own instance through create. invokeSuspend then overwrites the fragment's
 * previous Pair without any check and never suspends.
 */
package app.pelledor.coroutines;

import app.pelledor.ui.fragments.AssetsFragment;

import kotlin.Pair;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import helpers.CoroutineLauncher;

/**
 * Stores each emitted value in {@link AssetsFragment#ownerHolder}.
 */
public final class AssetsStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final AssetsFragment fragment;

    public AssetsStateCollector(AssetsFragment assetsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = assetsFragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        AssetsFragment assetsFragment = this.fragment;
        // The emitted value is kept on the new instance, so separate emissions never share this
        // field.
        continuation = new AssetsStateCollector(assetsFragment, continuation);
        ((AssetsStateCollector)continuation).state = object;
        return continuation;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Builds the instance and runs its body at once. The result is always Unit, because the
        // body has no suspension point.
        AssetsStateCollector collector = (AssetsStateCollector)this.create(object, (Continuation)object2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineLauncher.throwOnFailure(object);
        // An emission that is not a Pair throws ClassCastException here; a null is stored as is.
        Pair value = (Pair)this.state;
        this.fragment.ownerHolder = value;
        return Unit.INSTANCE;
    }
}
