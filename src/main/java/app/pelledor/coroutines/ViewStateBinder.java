/*
 * Coroutine body run for each load-state emission of a paged transaction list. It switches the
 * fragment's progress view, retry row and linearView to match the refresh state. Loading and Error
 * both hide linearView. NotLoading hides the progress view and the retry row, and shows linearView
 * only for an empty, fully loaded list. Each emission gets a fresh instance through create.
 */
package app.pelledor.coroutines;

import android.view.View;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import app.pelledor.adapter.TransactionAdapter;

import helpers.CoroutineLauncher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows the progress, retry or empty view of the list for each
 * {@link CombinedLoadStates} emitted by the adapter.
 */
public final class ViewStateBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final ReportTimelineFragment fragment;
    public final TransactionAdapter adapter;

    /**
     * Parameter order is adapter, then fragment, the reverse of the field order.
     */
    public ViewStateBinder(TransactionAdapter transactionAdapter, ReportTimelineFragment settingsViewModel, Continuation continuation) {
        super(2, continuation);
        this.fragment = settingsViewModel;
        this.adapter = transactionAdapter;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        ReportTimelineFragment settingsViewModel = this.fragment;
        continuation = new ViewStateBinder(this.adapter, settingsViewModel, continuation);
        ((ViewStateBinder)continuation).state = object;
        return continuation;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ViewStateBinder binder = (ViewStateBinder)this.create(object, (Continuation)object2);
        Unit unit = Unit.INSTANCE;
        binder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineLauncher.throwOnFailure(object);
        // A value that is not CombinedLoadStates throws ClassCastException here.
        CombinedLoadStates loadStates = (CombinedLoadStates)this.state;
        LoadState loadState = loadStates.getRefresh();
        ReportTimelineFragment fragment = this.fragment;
        // The refresh state picks the branch; the append state is checked only inside NotLoading.
        if (loadState instanceof LoadState.Loading) {
            fragment.binding.progressView.show();
            View llRetry = fragment.binding.llRetry;
            llRetry.setVisibility(View.GONE);
            fragment.binding.linearView.hide();
        } else if (loadState instanceof LoadState.Error) {
            fragment.binding.progressView.hide();
            View llRetry = fragment.binding.llRetry;
            llRetry.setVisibility(View.VISIBLE);
            fragment.binding.linearView.hide();
        } else if (loadState instanceof LoadState.NotLoading) {
            fragment.binding.progressView.hide();
            View llRetry = fragment.binding.llRetry;
            llRetry.setVisibility(View.GONE);
            // Both conditions are needed, since a zero count while more pages may still come does
            // not yet mean an empty list. With the append end reached and 0 items, linearView is
            // shown; with 5 items it is left as it was.
            if (loadStates.getAppend().getEndOfPaginationReached() && this.adapter.getItemCount() == 0) {
                fragment.binding.linearView.showRunnable.run();
            }
        }
        return Unit.INSTANCE;
    }
}
