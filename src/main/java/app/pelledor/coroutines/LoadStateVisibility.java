/*
 * Receives each emitted integer load state and shows it in the report timeline fragment's
 * load-state frame through Extensions.showLoadState. create copies the integer into a new
 * instance, and invoke runs that instance once and always returns Unit.
 */
package app.pelledor.coroutines;

import android.widget.FrameLayout;

import app.bindings.ProgressListBinding;
import app.pelledor.ext.CoroutineHelpers;
import app.pelledor.ext.Extensions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadStateVisibility extends SuspendLambda implements Function2 {
    /**
     * Unboxed from the emitted value in create, then passed unchanged to showLoadState.
     */
    public int loadState;
    public final ReportTimelineFragment fragment;

    public LoadStateVisibility(ReportTimelineFragment reportTimelineFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = reportTimelineFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadStateVisibility lambda = new LoadStateVisibility(this.fragment, continuation);
        // The emission arrives boxed as a Number, so a non-numeric value fails here with
        // ClassCastException.
        lambda.loadState = ((Number) obj).intValue();
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        Continuation continuation = (Continuation) obj2;
        LoadStateVisibility lambda = (LoadStateVisibility) create(Integer.valueOf(intValue), continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineHelpers.throwOnFailure(obj);
        int loadState = this.loadState;
        ProgressListBinding binding = this.fragment.binding;
        // binding is assigned elsewhere in the fragment. Reading it before then throws instead of
        // silently skipping the update, so this must only run while the fragment's view exists.
        if (binding == null) {
            Extensions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FrameLayout frameLoadState = binding.frameLoadState;
        Extensions.checkNotNullExpressionValue(frameLoadState, "binding.frameLoadState");
        Extensions.showLoadState(frameLoadState, loadState);
        return Unit.INSTANCE;
    }
}
