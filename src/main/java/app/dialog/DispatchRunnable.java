/*
 * Packs many unrelated deferred actions into one Runnable. The kind code, fixed at construction,
 * selects the branch that run() takes, and first and second carry that branch's two operands, cast
 * back inside it. Branches cover serial-executor hand-off, fragment transition and strict-mode
 * logging, delayed profile installation, table-change notification, work and future completion, a
 * confirmation dialog, paged Drive listing, job completion, component provision, thread setup,
 * task results and performance metrics. A caller must pair each kind with operands of the matching
 * types, or run() fails with ClassCastException.
 */
package app.dialog;

import android.app.job.JobParameters;
import android.content.Context;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.SpannedString;
import android.util.Log;

import androidx.fragment.app.p1_2;
import androidx.fragment.app.strictmode.Violation;
import androidx.profileinstaller.ProfileInstallerInitializer;
import work.ConstraintTrackingWorker;

import app.backup.DriveHelper;
import app.dialog2.ConfirmationDialog;
import app.pelledor.MainActivity;
import app.pelledor.core.ActionLambda;
import app.model.DialogDetails;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); kinds without their own case, such as 3, 17 or 21, go to the
     * default branch.
     */
    public final int kind;

    /**
     * Operands of the selected branch; their types depend on kind and are checked only by the
     * casts in run().
     */
    public final Object first, second;

    public DispatchRunnable(int kind, Object t1, Object t2){
        this.kind = kind;
        this.first = t1;
        second = t2;
    }

    /**
     * Shorthand for kind 7, storing the executor in first and the command in second.
     */
    public DispatchRunnable(o0_2 executor, Runnable command) {
        kind = 7;
        second = command;
        first = executor;
    }

    @Override
    public void run() {
        switch (kind){
            case 0:
                var executor = (o0_2) first;
                var command = (Runnable) second;

                // The finally block makes executor.a() run whether the command returns normally or
                // throws.
                try {
                    command.run();
                } finally {
                    executor.a();
                }
                break;

            case 1:
                var callback = (v2.g_2) first;

                callback.M((Typeface) second);
                break;

            case 2:
                androidx.fragment.app.i_2 transitionInfo = (androidx.fragment.app.i_2) first;

                final p1_2 operation = (p1_2) second;

                // Marks the transition done before logging; the verbose message is written only
                // when u0_2.I(2) returns true.
                transitionInfo.b();

                if (androidx.fragment.app.u0_2.I(2))
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                break;

            case 4:
                var clProgram = (String) first;
                var throwable = (Violation) second;

                // Logs with the fragment's class name first, then rethrows the violation, so this
                // branch never reaches its break.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + clProgram, throwable);
                throw throwable;

            case 5:
                var initializer = (ProfileInstallerInitializer) first;
                var context = (Context) second;

                // On API 28 and later the main-looper handler comes from r1.h_2.a; older versions
                // build a plain Handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? r1.h_2.a(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // Delay the work by 5 to 6 seconds
                int delay = new Random().nextInt(Math.max(1000, 1));
                // nextInt(1000) yields 0 to 999, so the task is posted 5000 to 5999 ms later; for
                // example, a draw of 437 gives 5437 ms.
                handler.postDelayed(new r1.e_2(context, 0), delay + 5000);
                break;

            case 6:
                var tableObserver = (u1.y_2) first;
                var tables = (String[]) second;

                u1.u_2 tracker = tableObserver.b;
                // The observers receive a copy, so they never share the caller's array.
                String[] tableNames = Arrays.copyOf(tables, tables.length);
                // The lock on tracker.j is held for the whole walk, so code that also synchronizes
                // on it cannot change the map meanwhile; observers whose a() returns true are
                // skipped.
                synchronized (tracker.j) {
                    Iterator iterator = tracker.j.iterator();
                    k.e_2 entries = (k.e_2) iterator;
                    while (entries.hasNext()) {
                        Map.Entry entry = (Map.Entry) entries.next();
                        u1.r_2 registeredObserver = (u1.r_2) entry.getKey();
                        u1.s_2 observerWrapper = (u1.s_2) entry.getValue();
                        if (!registeredObserver.a()) {
                            observerWrapper.b(tableNames);
                        }
                    }
                }
                break;

            case 7:
                Runnable command1 = (Runnable) second;
                o0_2 serialExecutor = (o0_2) first;

                try {
                    command1.run();
                } finally {
                    serialExecutor.a();
                }
                break;

            case 8:
                n2.g0_2 converter = (n2.g0_2) first;
                w8.a_2 preloadFuture = (w8.a_2) second;

                if (converter.z.a instanceof x2.a_2) {
                    preloadFuture.cancel(true);
                }

                break;

            case 9:

                List<s2.b_2> notifiedListeners = (List<s2.b_2>) first;
                var value = (t2.f_2) second;

                // Each listener first stores value.e in its field d, then is called with its own e
                // and that new d.
                for (s2.b_2 listener : notifiedListeners) {
                    listener.d = value.e;
                    listener.d(listener.e, listener.d);
                }
                break;

            case 10:
                var worker = (w2.r_2) first;
                var future = (x2.j_2) second;

                // If worker.a's state is not an x2.a_2, the future follows the worker's
                // foreground-info future; otherwise it is cancelled with interruption.
                if (!(worker.a.a instanceof x2.a_2))
                    future.j(worker.d.getForegroundInfoAsync());
                else
                    future.cancel(true);
                break;

            case 11:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) first;
                w8.a_2 innerFuture = (w8.a_2) second;

                // Under lock o, a set p flag makes the outer future finish with Retry; otherwise
                // it is completed from innerFuture.
                synchronized (constraintTrackingWorker.o) {
                    if (constraintTrackingWorker.p)
                        constraintTrackingWorker.q_2.h(new androidx.work.ListenableWorker.Result.Retry());
                    else
                        constraintTrackingWorker.q_2.j(innerFuture);
                }
                break;

            case 12:
                MainActivity activity = (MainActivity) first;
                DialogDetails bd = (DialogDetails) second;

                // Builds the dialog from bd's title, message wrapped as a SpannedString, positive
                // text and cancelable flag, with an ActionLambda of kind 1 holding the activity
                // and bd.
                new ConfirmationDialog(activity, bd.title, SpannedString.valueOf(bd.message), bd.positiveText, null,
                        bd.cancelable, null, new ActionLambda(1, activity, bd), 64).show();
                break;

            case 13:
                var taskCompletionSource = (TaskCompletionSource) first;
                var driveHelper = (DriveHelper) second;

                try {
                    // Pages through the listing: a null token fetches the first page, each
                    // response's next token fetches the following one, and the loop ends when none
                    // is returned. Example: three pages give tokens null, then the first page's
                    // token, then the second's, then null, collecting every id in createdTime
                    // order.
                    String pageToken = null;
                    FileList fileList;
                    ArrayList<String> fileIds = new ArrayList<>();

                    do{

                    fileList = driveHelper.drive.files().list()
                            .setSpaces("drive")
                            .setQ("mimeType != 'application/vnd.google-apps.folder'") // don't list folders
                            .setFields("nextPageToken, files(id)") // specify fields
                            .setOrderBy("createdTime") // order by creation time
                            .setPageToken(pageToken)
                            .execute();

                    // add the file ids to our result list
                    for (File file : fileList.getFiles())
                        fileIds.add(file.getId());

                        pageToken = fileList.getNextPageToken();
                }while (pageToken != null);
                    taskCompletionSource.setResult(fileIds);
                } catch (Exception e) {
                    // A failure on any page fails the whole task, and ids gathered from earlier
                    // pages are dropped.
                    taskCompletionSource.setException(e);
                }
                break;

            case 14:
                var jobInfoSchedulerService = (JobInfoSchedulerService) first;
                var jobParameters = (JobParameters) second;

                // Passing false tells JobScheduler the job does not need to be rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                break;

            case 15:
                var componentHolder = (i9.p_2) first;
                var container = (fa.c_2) second;
                fa.a_2 pending;
                // The holder's b equals the sentinel i9.p_2.d until a container is provided, so a
                // second call throws; the pending value is swapped out under the lock.
                if (componentHolder.b != i9.p_2.d)
                    throw new IllegalStateException("provide() can be called only once.");
                synchronized (componentHolder) {
                    pending = componentHolder.a;
                    componentHolder.a = null;
                    componentHolder.b = container;
                }
                // pending.d runs after the lock is released.
                pending.d(container);
                break;

            case 16:
                var linkedHashSetDefaultCL = (i9.o_2) first;
                var cl = (fa.c_2) second;
                synchronized (linkedHashSetDefaultCL) {
                    // While b is null, containers are queued in a; once b exists, each container's
                    // value is added to b directly.
                    if (linkedHashSetDefaultCL.b == null)
                        linkedHashSetDefaultCL.a.add(cl);
                    else
                        linkedHashSetDefaultCL.b.add(cl.get());
                }
                break;

            case 18:

                var defaultPriorityThreadFactory = (j9.a_2) first;
                Runnable runnable = (Runnable) second;
                // Priority c and, when set, thread policy d are applied to the current thread
                // before the task runs, so both govern the task.
                android.os.Process.setThreadPriority(defaultPriorityThreadFactory.c);

                StrictMode.ThreadPolicy threadStrictModePolicy;
                if ((threadStrictModePolicy = defaultPriorityThreadFactory.d) != null) {
                    StrictMode.setThreadPolicy(threadStrictModePolicy);
                }

                runnable.run();
                break;

            case 19:

                var callable = (Callable) first;
                var callableTaskWrapper = (com.google.android.gms.common.internal.e_2) second;

                Object result;

                // A returned value completes callableTaskWrapper.b through h; any Exception goes
                // to it through i.
                try {
                    result = callable.call();
                    ((j9.g_2) callableTaskWrapper.b).h(result);
                } catch (Exception e) {
                    ((j9.g_2) callableTaskWrapper.b).i(e);
                }
                break;

            case 20:
                var logEventSender = (t9.c_2) first;
                var latch = (CountDownLatch) second;

                // SQLException is swallowed so the latch is still counted down in that case; other
                // exceptions skip countDown.
                try {
                    q4.q transport = logEventSender.h;

                    n4.c_2 priority = n4.c_2.HIGHEST;
                    // As transport is typed q4.q, this check fails only when h is null, which
                    // takes the warning path.
                    if (transport instanceof q4.q) {
                        q4.i_2 transportContext = transport.a.c(priority);

                        q4.s_2.a().d.a(transportContext, 1);
                    } else {
                        String tag = j8.z_2.F("ForcedSender");
                        if (Log.isLoggable(tag, Log.WARN)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                        }
                    }
                } catch (SQLException ignored) {
                }

                latch.countDown();
                break;

            case 22:
                var ta = (la.q) first;
                var taskCompletionSource2 = (TaskCompletionSource) second;

                try {
                    // Completes the task with ta.b()'s return value, or with the exception it
                    // throws.
                    taskCompletionSource2.setResult(ta.b());
                } catch (Exception e) {
                    taskCompletionSource2.setException(e);
                }
                break;

            case 23:
                var wrapper = (pa.w_2) first;
                var ctx = (Context) second;

                // Opens the private preferences only once; a null context leaves a null so a later
                // run can try again.
                if (wrapper.a == null && ctx != null)
                    wrapper.a = ctx.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);

                break;

            case 24:
                var appStartTrace = (AppStartTrace) first;
                var gaugeMetricBuilder = (ab.x_2) second;

                // Builds the gauge metric and passes it to appStartTrace.b together with the
                // FOREGROUND_BACKGROUND state.
                ab.a0_2 metric = (ab.a0_2) gaugeMetricBuilder.g();
                ab.h_2 processState = ab.h_2.FOREGROUND_BACKGROUND;

                appStartTrace.b.d(metric, processState);
                break;

            default:
                // Any kind without its own case lands here and passes the task's a and b to e.
                var daggerWallpaperFile = (ya.f_2) first;
                var task = (ya.b_2) second;

                daggerWallpaperFile.e(task.a, task.b);
                break;

        }
    }
}
