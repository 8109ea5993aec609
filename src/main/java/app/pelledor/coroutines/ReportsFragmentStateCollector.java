/*
 * Reacts to each combined load state of the reports list by updating the progress indicator, the
 * retry row and fifthView in the fragment's binding. Only the refresh state chooses the branch:
 * loading, error and not loading each call a different mix of methods, and the append state is
 * consulted only when refresh is not loading. As in the other collectors, invoke creates a new
 * instance per emission through create and runs the body at once without suspending. The binding
 * is read again from the fragment before each view it touches.
 */
package app.pelledor.coroutines;

import android.view.View;
import android.widget.LinearLayout;

import app.pelledor.adapter.ReportAdapter;
import app.pelledor.ui.MyLinearLayout;
import app.pelledor.ui.fragments.ReportsFragment;
import app.bindings.ScrollOptionsBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import dc.Intrinsics;
import dc.ResultKt;
import dd.Continuation;
import ed.CoroutineSingletons;
import fd.SuspendLambda;
import k1.CombinedLoadStates;
import k1.LoadState;
import ld.Function2;
import zc.Unit;

// Updates progress, retry and empty views of the reports list from its load states.
public final class ReportsFragmentStateCollector extends SuspendLambda implements Function2 {
    public final ReportsFragment fragment;
    /**
     * Adapter whose item count decides whether fifthView's hide path runs once the append state
     * reports its end.
     */
    public final ReportAdapter source;
    /**
     * The CombinedLoadStates this instance was created for.
     */
    public Object value;

    public ReportsFragmentStateCollector(ReportAdapter reportAdapter, ReportsFragment reportsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = reportsFragment;
        this.source = reportAdapter;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        // Passes both captured references to the new instance, so each emission gets its own value
        // field while sharing the fragment and the adapter.
        ReportsFragmentStateCollector reportsFragmentStateCollector = new ReportsFragmentStateCollector(this.source, this.fragment, continuation);
        reportsFragmentStateCollector.value = input;
        return reportsFragmentStateCollector;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        // The cast means input of any other type throws before any view changes.
        ReportsFragmentStateCollector reportsFragmentStateCollector = (ReportsFragmentStateCollector) create((CombinedLoadStates) input, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        reportsFragmentStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CombinedLoadStates loadStates = (CombinedLoadStates) this.value;
        // Only refresh chooses the branch; a refresh state that is none of the three checked types
        // leaves every view as it is.
        LoadState loadState = loadStates.refresh;
        boolean isLoading = loadState instanceof LoadState.Loading;
        ReportsFragment reportsFragment = this.fragment;
        // Loading: calls d() on the progress indicator, hides the retry row, and calls
        // scheduleShow on fifthView.
        if (isLoading) {
            ScrollOptionsBinding scrollOptionsBinding = reportsFragment.binding;
            // A null binding at any step ends the update by throwing instead of skipping the view,
            // so the collector must only run while the fragment's binding is set.
            if (scrollOptionsBinding != null) {
                ((CircularProgressIndicator) scrollOptionsBinding.seventhView).d();
                ScrollOptionsBinding scrollOptionsBinding2 = reportsFragment.binding;
                if (scrollOptionsBinding2 != null) {
                    LinearLayout linearLayout = (LinearLayout) scrollOptionsBinding2.sixthView;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llRetry");
                    linearLayout.setVisibility(View.GONE);
                    ScrollOptionsBinding scrollOptionsBinding3 = reportsFragment.binding;
                    if (scrollOptionsBinding3 != null) {
                        ((MyLinearLayout) scrollOptionsBinding3.fifthView).scheduleShow();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (loadState instanceof LoadState.Error) {
            ScrollOptionsBinding scrollOptionsBinding4 = reportsFragment.binding;
            if (scrollOptionsBinding4 != null) {
                ((CircularProgressIndicator) scrollOptionsBinding4.seventhView).b();
                ScrollOptionsBinding scrollOptionsBinding5 = reportsFragment.binding;
                if (scrollOptionsBinding5 != null) {
                    LinearLayout linearLayout2 = (LinearLayout) scrollOptionsBinding5.sixthView;
                    Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.llRetry");
                    linearLayout2.setVisibility(View.VISIBLE);
                    ScrollOptionsBinding scrollOptionsBinding6 = reportsFragment.binding;
                    if (scrollOptionsBinding6 != null) {
                        ((MyLinearLayout) scrollOptionsBinding6.fifthView).scheduleShow();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (loadState instanceof LoadState.NotLoading) {
            ScrollOptionsBinding scrollOptionsBinding7 = reportsFragment.binding;
            if (scrollOptionsBinding7 != null) {
                ((CircularProgressIndicator) scrollOptionsBinding7.seventhView).b();
                ScrollOptionsBinding scrollOptionsBinding8 = reportsFragment.binding;
                if (scrollOptionsBinding8 != null) {
                    LinearLayout linearLayout3 = (LinearLayout) scrollOptionsBinding8.sixthView;
                    Intrinsics.checkNotNullExpressionValue(linearLayout3, "binding.llRetry");
                    linearLayout3.setVisibility(View.GONE);
                    LoadState loadState2 = loadStates.append;
                    // Both conditions are required. With append at its end and 0 items,
                    // fifthView's hideRunnable runs; with 5 items, or with 0 items while more can
                    // still be appended, nothing further changes.
                    if (loadState2.endOfPaginationReached && this.source.getItemCount() == 0) {
                        ScrollOptionsBinding scrollOptionsBinding9 = reportsFragment.binding;
                        if (scrollOptionsBinding9 != null) {
                            ((MyLinearLayout) scrollOptionsBinding9.fifthView).hideRunnable.run();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Returns Unit from every branch that does not throw, so the collector never hands back
        // the suspended marker.
        return Unit.INSTANCE;
    }
}
