/*
 * Each call to invoke builds a fresh instance through create that holds the emitted value, then
 * runs invokeSuspend on it directly. The body has no suspension point, so the fragment update
 * finishes before invoke returns Unit. Only the fragment reference is shared between instances.
 */
package app.pelledor.coroutines;

import app.pelledor.ui.fragments.ReportFragment;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.model.AssetBalance;
import kotlin.Unit;

// Stores each emitted header value in the fragment and refreshes its views.
public final class ReportFragmentStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReportFragment fragment;
    /**
     * Holds the item passed to create, so each instance carries exactly one emission.
     */
    public Object value;

    public ReportFragmentStateCollector(ReportFragment reportFragment, Continuation continuation) {
        // Arity 2 covers the emitted value plus the continuation.
        super(2, continuation);
        this.fragment = reportFragment;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        ReportFragmentStateCollector reportFragmentStateCollector = new ReportFragmentStateCollector(this.fragment, continuation);
        reportFragmentStateCollector.value = input;
        return reportFragmentStateCollector;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        // Input that is not an AssetBalance fails here with a ClassCastException before any
        // fragment state changes.
        ReportFragmentStateCollector reportFragmentStateCollector = (ReportFragmentStateCollector) create((AssetBalance) input, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        reportFragmentStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if the result passed in is a failure; invoke always passes Unit, which is
        // not one.
        ResultKt.throwOnFailure(result);
        AssetBalance assetBalance = (AssetBalance) this.value;
        ReportFragment reportFragment = this.fragment;
        // headerData is assigned first so that updateViews, which takes only the fragment, can
        // reach the new balance through it.
        reportFragment.headerData = assetBalance;
        ReportFragment.updateViews(reportFragment);
        return Unit.INSTANCE;
    }
}
