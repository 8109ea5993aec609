/*
 * Coroutine body that replaces the fragment's helper field with each emitted PagingData. Every
 * emission gets a separate instance through create, and the body runs straight through without
 * suspending.
 */
package app.pelledor.coroutines;

import app.pelledor.ui.fragments.HomeFragment;

import androidx.paging.PagingData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import helpers.CoroutineLauncher;

/**
 * Stores each emitted value in {@link HomeFragment#helper}.
 */
public final class HomeStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final HomeFragment fragment;

    public HomeStateCollector(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        HomeFragment homeFragment = this.fragment;
        // The emission is stored on the new instance, not on this one, so each run reads only its
        // own value.
        continuation = new HomeStateCollector(homeFragment, continuation);
        ((HomeStateCollector)continuation).state = object;
        return continuation;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        HomeStateCollector collector = (HomeStateCollector)this.create(object, (Continuation)object2);
        Unit unit = Unit.INSTANCE;
        // Runs the body at once and returns Unit whatever the body produces.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineLauncher.throwOnFailure(object);
        // Any value that is not PagingData throws ClassCastException; a null is stored unchanged.
        PagingData value = (PagingData)this.state;
        this.fragment.helper = value;
        return Unit.INSTANCE;
    }
}
