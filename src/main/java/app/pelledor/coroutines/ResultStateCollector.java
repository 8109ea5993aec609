/*
 * Receives each paging CombinedLoadStates for the home asset list and updates the fragment's
 * progress view, retry row and linearView from the refresh state. create binds the states to a new
 * instance carrying the same adapter and fragment, and invoke runs it once and returns Unit.
 */
package app.pelledor.coroutines;

import android.view.View;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import app.bindings.ProgressListBinding;
import app.pelledor.adapter.TransactionAdapter;
import app.pelledor.ext.CoroutineHelpers;
import app.pelledor.ext.Extensions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResultStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create for each emission and read as CombinedLoadStates in invokeSuspend.
     */
    public Object loadStates;
    public final HomeAssetFragment fragment;
    /**
     * The adapter whose item count decides whether linearView is shown once loading ends.
     */
    public final TransactionAdapter loader;

    public ResultStateCollector(TransactionAdapter loader, HomeAssetFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.loader = loader;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HomeAssetFragment fragment = this.fragment;
        ResultStateCollector collector = new ResultStateCollector(loader, fragment, continuation);
        collector.loadStates = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResultStateCollector collector = (ResultStateCollector) create((CombinedLoadStates) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineHelpers.throwOnFailure(obj);
        CombinedLoadStates states = (CombinedLoadStates) loadStates;
        LoadState refresh = states.getRefresh();
        // Only the refresh state drives these views. Of the append state, only its
        // end-of-pagination flag is read, further below.
        boolean loading = refresh instanceof LoadState.Loading;
        HomeAssetFragment fragment = this.fragment;
        // While refreshing, the spinner shows and both the retry row and linearView are hidden.
        if (loading) {
            ProgressListBinding binding = fragment.binding;
            // Each view access re-reads fragment.binding and throws if it is unset, so this
            // collector must only run while the fragment's view exists.
            if (binding == null) {
                Extensions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.progressView.show();
            ProgressListBinding binding1 = fragment.binding;
            if (binding1 == null) {
                Extensions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View llRetry = binding1.llRetry;
            Extensions.checkNotNullExpressionValue(llRetry, "binding.llRetry");
            llRetry.setVisibility(View.GONE);
            ProgressListBinding binding2 = fragment.binding;
            if (binding2 == null) {
                Extensions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.linearView.hide();
        } else if (refresh instanceof LoadState.Error) {
            ProgressListBinding binding = fragment.binding;
            if (binding == null) {
                Extensions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.progressView.hide();
            ProgressListBinding binding1 = fragment.binding;
            if (binding1 == null) {
                Extensions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View llRetry = binding1.llRetry;
            Extensions.checkNotNullExpressionValue(llRetry, "binding.llRetry");
            llRetry.setVisibility(View.VISIBLE);
            ProgressListBinding binding2 = fragment.binding;
            if (binding2 == null) {
                Extensions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.linearView.hide();
        } else if (refresh instanceof LoadState.NotLoading) {
            ProgressListBinding binding = fragment.binding;
            if (binding == null) {
                Extensions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.progressView.hide();
            ProgressListBinding binding1 = fragment.binding;
            if (binding1 == null) {
                Extensions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View llRetry = binding1.llRetry;
            Extensions.checkNotNullExpressionValue(llRetry, "binding.llRetry");
            llRetry.setVisibility(View.GONE);
            // Nothing more to load and no items: show the empty state
            if (states.getAppend().getEndOfPaginationReached() && loader.getItemCount() == 0) {
                // For example, with the end reached and 0 items, linearView is shown. With the end
                // reached and 4 items, or with 0 items while more can still load, it is left as it
                // was.
                ProgressListBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Extensions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // showRunnable is called directly, so its show logic runs at once on the
                // collecting coroutine's thread.
                binding2.linearView.showRunnable.run();
            }
        }
        return Unit.INSTANCE;
    }
}
