/*
 * A single Kotlin Function1 that holds many unrelated callbacks, picked by caseIndex when it is
 * built. The two captured objects change type with that index, so a caller must pair each index
 * with the matching captures or the casts throw ClassCastException. invoke casts its argument for
 * the chosen case and either handles it inline or hands it to completeWith (cases 3, 6, 13 and any
 * other index), runDatabaseAction (4 and 5) or onDateSelected (8 and 9). The cases cover
 * navigation options, paging load requests, future completion, calendar taps, date range picking,
 * theme animation, backup worker results, callback chaining and header copying.
 */
package app.pelledor.navigation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.CancellationSignal;

import app.pelledor.adapter.MonthAdapter;
import app.pelledor.adapter.MonthViewHolder;
import app.pelledor.ui.ThemeColorView;
import app.pelledor.ui.fragments.ReportFragment;
import app.pelledor.ui.fragments.ThemeFragment;
import app.pelledor.viewmodels.MainViewModel;
import app.pelledor.workers.BackupWorker;
import app.backup.BackupFailed;
import backup.BackupResult;
import app.backup.BackupSucceeded;
import billing.ResumeHandlers;
import app.pelledor.core.DispatchLambda;
import app.dialog2.DatePickerDialog;
import app.pelledor.coroutines.HomeAssetFragment;
import lambdas.DateRangeLambda;
import app.model.RangeOption;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.paging.LoadState;
import androidx.paging.LoadType;
import androidx.paging.PagingState;

import androidx.work.Data;
import androidx.work.ListenableWorker;

import kotlinx.coroutines.CancellableContinuation;

import paging.LoadEntry;
import paging.LoadStateTracker;

import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.Iterator;
import java.util.concurrent.CancellationException;

import pro.pelledor.R;

public final class NavCallbackLambda extends Lambda
        implements Function1 {
    /**
     * Chooses the branch in invoke and in each helper; it is final, so one instance always runs
     * the same branch.
     */
    public final int caseIndex;
    /**
     * The type and meaning of both captures depend on caseIndex; they are only read, never
     * reassigned.
     */
    public final Object capturedFirst;
    public final Object capturedSecond;

    public NavCallbackLambda(
            int caseIndex, Object capturedFirst, Object capturedSecond) {
        // Arity 1 matches Function1, which invoke implements.
        super(1);
        this.caseIndex = caseIndex;
        this.capturedFirst = capturedFirst;
        this.capturedSecond = capturedSecond;
    }

    /**
     * Reached only from invoke cases 4 and 5, and db is checked for null first. Case 4 passes the
     * first capture as a String and the second as an Object[] to b0 on db, then returns null.
     */
    public final Object runDatabaseAction(a2.b_2 db) {
        int i = this.caseIndex;
        Object obj2 = this.capturedSecond;
        Object obj3 = this.capturedFirst;
        switch (i) {
            case 4:
                Intrinsics.checkNotNullParameter(db, "db");
                db.b0((String) obj3, (Object[]) obj2);
                return null;
            default:
                Intrinsics.checkNotNullParameter(db, "db");
                u1.b_2 source = (u1.b_2) obj3;
                source.getClass();
                db.z(null);
                source.getClass();
                throw null;
        }
    }

    /**
     * Completion handler shared by invoke cases 3, 6, 13 and its default. A null throwable takes
     * the success path in case 3 and does nothing in case 13.
     */
    public final void completeWith(Throwable th) {
        int i = this.caseIndex;
        Object obj2 = this.capturedSecond;
        Object obj3 = this.capturedFirst;
        switch (i) {
            // Case 3 settles the future held by the captured completer. A null throwable completes
            // it with the second capture's i(), a CancellationException cancels it with
            // interruption, and any other throwable is set as its failure.
            case 3:
                if (th != null) {
                    if (th instanceof CancellationException) {
                        o.i_2 completer = (o.i_2) obj3;
                        completer.d = true;
                        o.k_2 future = completer.b;
                        boolean cancel = future != null ? future.b.cancel(true) : false;
                        // a, b and c are cleared only when the future accepted the cancel. If b is
                        // null or the call returns false, they keep their values.
                        if (cancel) {
                            completer.a = null;
                            completer.b = null;
                            completer.c = null;
                        }
                    } else {
                        o.i_2 completer2 = (o.i_2) obj3;
                        completer2.d = true;
                        o.k_2 future2 = completer2.b;
                        boolean exceptionSet = future2 != null ? future2.b.i(th) : false;
                        // Same clearing rule, here based on whether the exception was accepted.
                        if (exceptionSet) {
                            completer2.a = null;
                            completer2.b = null;
                            completer2.c = null;
                        }
                    }
                } else {
                    o.i_2 completer3 = (o.i_2) obj3;
                    // The value is taken from the second capture only on this success path.
                    Object i2 = ((vd.d0_2) obj2).i();
                    completer3.d = true;
                    o.k_2 future3 = completer3.b;
                    boolean h = future3 != null ? future3.b.h(i2) : false;
                    if (h) {
                        completer3.a = null;
                        completer3.b = null;
                        completer3.c = null;
                    }
                }
                break;
            // Case 6 cancels the captured CancellationSignal first and then calls d(null) on the
            // second capture, whatever throwable arrived.
            case 6:
                ((CancellationSignal) obj3).cancel();
                ((vd.b1_2) obj2)
                        .d(null);
                break;
            case 13:
                // Case 13 acts only on failure; a null throwable leaves the first capture
                // untouched.
                if (th != null) {
                    ((rb.c_2) obj3).s.a(if_.e_2.h);
                    break;
                }
                break;
            // Case 15 passes the captured Runnable to removeCallbacks on c of the first capture,
            // so a pending post of it no longer runs.
            case 15:
                ((wd.d_2) obj3).c.removeCallbacks((Runnable) obj2);
                break;
            // Any other index passes the second capture to a on the first and ignores the
            // throwable.
            default:
                ((de.d_2) obj3).a(obj2);
                break;
        }
    }

    /**
     * Handles both steps of a date range pick. The default branch, reached from case 9, gets the
     * start date and opens a second picker titled with the end_date string. It hands that picker a
     * DateRangeLambda carrying the start, the captured RangeOption and the fragment.
     */
    public final void onDateSelected(LocalDate localDate) {
        switch (this.caseIndex) {
            default:
                Intrinsics.checkNotNullParameter(localDate, "start");
                ReportFragment reportFragment = (ReportFragment) this.capturedFirst;
                new DatePickerDialog(reportFragment.V(), reportFragment.getInitialPosition(),
                        reportFragment.s(R.string.end_date),
                        new DateRangeLambda(localDate, (RangeOption) this.capturedSecond, reportFragment, 5),
                        24).show();
                return;
            // Case 8 gets the end date, with the start held in the first capture. An end before
            // the start is dropped without feedback; equal dates pass because compareTo returns 0.
            case 8:
                Intrinsics.checkNotNullParameter(localDate, "end");

                LocalDate localDate2 = (LocalDate) this.capturedFirst;
                if (localDate.compareTo(localDate2) >= 0) {
                    HomeAssetFragment homeAssetFragment = (HomeAssetFragment) this.capturedSecond;
                    RangeOption rangeOption = homeAssetFragment.rangeOption;
                    if (rangeOption == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rangeOption");
                        throw null;
                    }
                    rangeOption.autoRange = 0;
                    rangeOption.autoRangeOffset = 0;
                    // Both bounds are inclusive: midnight of the start and the last nanosecond of
                    // the end day, each converted through the device's default zone. toEpochMilli
                    // truncates, so picking the same day twice on a day with no clock change gives
                    // a span of 86,399,999 ms.
                    LocalDateTime atTime = localDate2.atTime(0, 0, 0, 0);
                    Intrinsics.checkNotNullExpressionValue(atTime, "start\n                  …      .atTime(0, 0, 0, 0)");
                    rangeOption.rangeStart = atTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                    RangeOption rangeOption2 = homeAssetFragment.rangeOption;
                    if (rangeOption2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rangeOption");
                        throw null;
                    }
                    LocalDateTime atTime2 = localDate.atTime(23, 59, 59, 999999999);
                    Intrinsics.checkNotNullExpressionValue(atTime2, "end\n                    …(23, 59, 59, 999_999_999)");
                    rangeOption2.rangeEnd = atTime2.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                    // The range is saved and the view refreshed only after both bounds are set.
                    // Each rangeOption read throws if the property was never assigned.
                    MainViewModel viewModel = homeAssetFragment.getViewModel();
                    RangeOption rangeOption3 = homeAssetFragment.rangeOption;
                    if (rangeOption3 != null) {
                        viewModel.saveAssetPrefs(rangeOption3);
                        homeAssetFragment.updateRange();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("rangeOption");
                        throw null;
                    }
                }
                return;
        }
    }

    // -----------------------------------------------------------------------
    // Main invoke dispatch
    // -----------------------------------------------------------------------
    @Override
    public Object invoke(Object _v) {
        Unit unit = Unit.INSTANCE;
        Object valueOf;
        int i = this.caseIndex;
        Object obj2 = this.capturedSecond;
        Object obj3 = this.capturedFirst;

        switch (i) {
            // Case 0 fills in navigation options using the captured destination and controller.
            // Enter and exit animations come from ANIM_OPTIONS, and both pop animations are set to
            // -1.
            case 0: {
                NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) _v;
                Intrinsics.checkNotNullParameter(navOptionsBuilder, "$this$navOptions");
                DispatchLambda dispatchLambda = DispatchLambda.ANIM_OPTIONS;
                AnimBuilder animBuilder = new AnimBuilder();
                dispatchLambda.invoke(animBuilder);
                OptionsBuilder optionsBuilder = navOptionsBuilder.builder;
                optionsBuilder.enterAnim = animBuilder.enter;
                optionsBuilder.exitAnim = animBuilder.exit;
                optionsBuilder.popEnterAnim = -1;
                optionsBuilder.popExitAnim = -1;

                // Pop up to the graph's start destination unless the target graph
                // already contains the current destination's parent.
                NavDestination destination = (NavDestination) obj3;
                boolean popToStart = false;
                // A destination that is not a NavGraph never gets popUpTo set.
                if (destination instanceof NavGraph) {
                    sd.h_2 hierarchy = ad.j_2.D0(
                            destination, DispatchLambda.PARENT);
                    NavController navController = (NavController) obj2;
                    popToStart = true;
                    Iterator it = hierarchy.iterator();
                    while (it.hasNext()) {
                        NavDestination next = (NavDestination) it.next();
                        NavDestination current = navController.getCurrentDestination();
                        // With no current destination, the comparison is against null.
                        if (Intrinsics.areEqual(next, current != null ? current.getParent() : null)) {
                            popToStart = false;
                            break;
                        }
                    }
                }

                if (popToStart) {
                    NavController navController = (NavController) obj2;
                    int startDestinationId = da.e_2.h(navController.getGraph()).getId();
                    DispatchLambda dispatchLambda2 = DispatchLambda.POP_UP_TO_OPTIONS;
                    navOptionsBuilder.popUpToId = startDestinationId;
                    PopUpToBuilder popUpToBuilder = new PopUpToBuilder();
                    dispatchLambda2.invoke(popUpToBuilder);
                    // Only inclusive is copied from the PopUpToBuilder after POP_UP_TO_OPTIONS has
                    // run.
                    navOptionsBuilder.inclusive = popUpToBuilder.inclusive;
                }

                return unit;
            }
            // Case 1 decides whether a paging load for the captured LoadType is queued, and
            // returns whether it was added through the error-checked path.
            case 1: {
                LoadStateTracker state = (LoadStateTracker) _v;
                Intrinsics.checkNotNullParameter(state, "it");
                LoadType loadType = (LoadType) obj3;
                PagingState pagingState = (PagingState) obj2;
                Intrinsics.checkNotNullParameter(loadType, "loadType");
                Intrinsics.checkNotNullParameter(pagingState, "pagingState");
                Iterator it = state.entries.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        valueOf = null;
                        break;
                    }
                    valueOf = it.next();
                    if (((LoadEntry) valueOf).kind == loadType) {
                        break;
                    }
                }
                // A request already queued for this type only takes the newer PagingState and
                // yields false, so one type never has two entries.
                LoadEntry pendingRequest = (LoadEntry) valueOf;
                boolean added = false;
                if (pendingRequest != null) {
                    pendingRequest.status = pagingState;
                } else {
                    // With nothing queued, the stored state picks the branch. Value 3 (not
                    // REFRESH) queues the request but still returns false. Value 1, or any
                    // REFRESH, queues it and returns true unless an error is stored for the type.
                    // Any other value drops it.
                    int ordinal = state.states[loadType.ordinal()];
                    if (ordinal == 3 && loadType != LoadType.REFRESH) {
                        state.entries.addLast(new LoadEntry(loadType, pagingState));
                    } else if (ordinal == 1
                            || loadType == LoadType.REFRESH) {
                        LoadState.Error[] errorStateArr = state.errors;
                        // REFRESH has ordinal 0 in LoadType, so clearing slot 0 means a refresh is
                        // never blocked by an old error. PREPEND or APPEND with a stored error is
                        // refused. Example: APPEND with state 1 and no error is queued and yields
                        // true.
                        if (loadType == LoadType.REFRESH) {
                            errorStateArr[0] = null;
                        }
                        if (errorStateArr[loadType.ordinal()] != null) {
                            added =
                                    false;
                        } else {
                            state.entries.addLast(new LoadEntry(loadType, pagingState));
                            added = true;
                        }
                    } else {
                        added = false;
                    }
                }
                return Boolean.valueOf(added);
            }
            case 2: {
                LoadStateTracker state = (LoadStateTracker) _v;
                Intrinsics.checkNotNullParameter(state, "it");
                if (state.invalidated) {
                    state.invalidated = false;
                    ab.q.u(obj3);
                    ab.q.u(obj3);
                    throw null;
                }
                return unit;
            }
            case 3: {
                completeWith((Throwable) _v);
                return unit;
            }
            case 4: {
                return runDatabaseAction((a2.b_2) _v);
            }
            case 5: {
                return runDatabaseAction((a2.b_2) _v);
            }
            case 6: {
                completeWith((Throwable) _v);
                return unit;
            }
            // Case 7 turns a tapped day of month into a LocalDate, skipping the call when d()
            // returns -1. That value counts months from January 2000: 25 gives year 2002, month 2,
            // and a tap on 3 gives its third day. atDay throws for a day the month lacks.
            case 7: {
                int intValue = ((Number) _v).intValue();
                MonthViewHolder monthViewHolder = (MonthViewHolder) obj3;
                int d = monthViewHolder.d();
                if (d != -1) {

                    MonthAdapter monthAdapter = (MonthAdapter) obj2;
                    LocalDate atDay =
                            YearMonth.of((d / 12) + 2000, (d % 12) + 1)
                                    .atDay(intValue);
                    Intrinsics.checkNotNullExpressionValue(atDay, "of(getYear(adapterPositi…apterPosition)).atDay(it)");
                    monthAdapter.listener.invoke(atDay);
                }
                return unit;
            }
            case 8: {
                onDateSelected((LocalDate) _v);
                return unit;
            }
            case 9: {
                onDateSelected((LocalDate) _v);
                return unit;
            }
            case 10:
                // Case 10: true applies the theme colors and then plays the animation; false
                // reverses the existing animator. A null view or animator skips only the animation
                // step.
                if (((Boolean) _v).booleanValue()) {
                    ThemeFragment themeFragment = (ThemeFragment) obj3;
                    themeFragment.applyThemeColors(false);
                    ThemeColorView themeColorView = (ThemeColorView) ((Ref.ObjectRef) obj2).element;
                    if (themeColorView != null) {
                        themeColorView.playAnimation(null);
                    }
                } else {
                    ThemeColorView themeColorView = (ThemeColorView) ((Ref.ObjectRef) obj2).element;
                    if (themeColorView != null) {
                        ValueAnimator valueAnimator = themeColorView.animator;
                        if (valueAnimator != null) {
                            valueAnimator.reverse();
                        }
                    }
                }
                return unit;
            case 11: {
                // Case 11 turns a backup outcome into the worker's result. A BackupResult that is
                // neither subtype resumes nothing.
                BackupResult backupResult = (BackupResult) _v;
                Intrinsics.checkNotNullParameter(backupResult, "it");
                if (backupResult instanceof BackupSucceeded) {
                    Context applicationContext = ((BackupWorker) obj3).getApplicationContext();
                    // The saved time is the one carried by the success, not the current clock;
                    // apply writes asynchronously.
                    applicationContext.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                            .putLong("last_drive_backup", ((BackupSucceeded) backupResult).time)
                            .apply();

                    ResumeHandlers cancelHandler = ResumeHandlers.CANCEL_HANDLER;
                    ((CancellableContinuation) obj2).resume(new ListenableWorker.Result.Success(Data.EMPTY), cancelHandler);
                } else if (backupResult instanceof BackupFailed) {
                    ResumeHandlers errorHandler = ResumeHandlers.ERROR_HANDLER;
                    Throwable th = ((BackupFailed) backupResult).cause;
                    // Only failures other than IOException are passed to x8.b_2.n().a.
                    boolean z4 = th instanceof IOException;
                    if (!z4) {
                        x8.b_2.n().a(th);
                    }
                    ((vd.h_2) obj2).n(
                            (!z4
                                    || (th
                                            instanceof UserRecoverableAuthIOException))
                                    ? new ListenableWorker.Result.Failure()
                                    : new ListenableWorker.Result.Retry(),
                            errorHandler);
                }
                return unit;
            }
            case 12: {
                // Case 12 runs two callbacks on the same receiver: the optional first one runs
                // before the required second one.
                Intrinsics.checkNotNullParameter(_v, "$this$null");
                Function1 function1 = (Function1) obj3;
                if (function1 != null) {
                    function1.invoke(_v);
                }
                ((Function1) obj2).invoke(_v);
                return unit;
            }
            case 13:
                completeWith((Throwable) _v);
                return unit;
            case 14: {
                // Case 14 fills one headers builder. The first capture's values are passed to a
                // new k1.q0_2 with tag 6, then the values from c() of the second capture go
                // through another one.
                dc.o_2 headersBuilder = (dc.o_2) _v;
                Intrinsics.checkNotNullParameter(headersBuilder, "$this$buildHeaders");
                ic.m_2 multiMapSource = (dc.n_2) obj3;
                Intrinsics.checkNotNullParameter(multiMapSource, "stringValues");
                multiMapSource.c(new k1.q0_2(headersBuilder, 6));
                ((ec.d_2) obj2).c()
                        .c(new k1.q0_2(headersBuilder, 6));
                return unit;
            }
            default: {
                completeWith((Throwable) _v);
                return unit;
            }
        }
    }
}
