/*
 * Starts a backup-file download from inside a coroutine body, without suspending. The body takes
 * the fragment's BackupManager and points it at the given DriveHelper. It then opens the local
 * output file and hands a completion source, the helper, the file id and the stream to a
 * TaskRunnable on the helper's executor. The outcome is reported only through the listeners
 * attached to that source's task, so the method returns before the download has finished.
 */
package app.pelledor.coroutines;

import app.pelledor.ui.fragments.AccountFragment;

import app.backup.BackupManager;
import app.backup.BackupStepCallback;
import app.backup.DriveHelper;
import app.backup.FailureListener;
import app.backup.SuccessListener;
import app.backup.TaskRunnable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.FileOutputStream;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AccountDownloadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * create copies all three fields into each new instance, so every run works on the same
     * fragment, helper and file id.
     */
    public final AccountFragment fragment;
    public final DriveHelper helper;
    public final String fileId;

    public AccountDownloadContinuation(AccountFragment accountFragment, DriveHelper driveHelper, String str, Continuation continuation) {
        super(2, continuation);
        this.fragment = accountFragment;
        this.helper = driveHelper;
        this.fileId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccountDownloadContinuation(this.fragment, this.helper, this.fileId, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a fresh instance through create and runs its body once. The value
        // returned by invokeSuspend is dropped, and Unit is returned instead.
        AccountDownloadContinuation accountDownloadContinuation = (AccountDownloadContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        accountDownloadContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        dc.g_2.o0(result);
        BackupManager backupManager = (BackupManager) this.fragment.lazyStateHolder.getValue();
        // Dereferences the manager, so a null value fails here, before the helper is stored or the
        // file is opened.
        backupManager.getClass();
        DriveHelper helper = this.helper;
        dc.d0_2.k(helper, "helper");
        String fileId = this.fileId;
        dc.d0_2.k(fileId, "fileId");
        backupManager.helper = helper;
        // The stream is opened here and handed to the runnable; this method neither writes to it
        // nor closes it.
        FileOutputStream fileOutput = backupManager.openOutputFile("pelledor_encrypted");
        dc.d0_2.j(fileOutput, "fileOutput(DATABASE_ENCRYPTED)");
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
        TaskRunnable taskRunnable = new TaskRunnable(taskCompletionSource, helper, fileId, fileOutput, 0);
        helper.executor.execute(taskRunnable);
        Task task = taskCompletionSource.getTask();
        dc.d0_2.j(task, "taskCompletionSource.task");
        BackupStepCallback stepCallback = new BackupStepCallback(backupManager, 3);
        // Listeners are attached after execute, but a Task still runs a listener added after it
        // completes, so a fast download is not missed. Success goes to the step callback built
        // with 3, and failure goes to the manager's listener built with 1.
        dc.d0_2.j(task.addOnSuccessListener(new SuccessListener(1, stepCallback)).addOnFailureListener(new FailureListener(backupManager, 1)),
                "private fun downloadBack\u2026tackTrace()\n            }");
        return zc.v_2.a;
    }
}
