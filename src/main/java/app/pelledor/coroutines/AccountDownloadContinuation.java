package app.pelledor.coroutines;

import app.pelledor.ui.fragments.AccountFragment;

import app.backup.BackupManager;
import app.backup.BackupWorker2;
import app.backup.DriveHelper;
import app.backup.FailureListener;
import app.backup.SuccessListener;
import app.backup.TaskRunnable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.FileOutputStream;

/**
 * Starts a download of the given file into the manager's encrypted database file, then returns
 * without waiting for it to finish.
 */
public final class AccountDownloadContinuation extends fd.h_2 implements ld.p_2 {

    public final AccountFragment fragment;
    public final DriveHelper helper;
    public final String fileId;

    public AccountDownloadContinuation(AccountFragment accountFragment, DriveHelper driveHelper, String str, dd.d_2 continuation) {
        super(2, continuation);
        this.fragment = accountFragment;
        this.helper = driveHelper;
        this.fileId = str;
    }

    @Override
    public final dd.d_2 create(Object obj, dd.d_2 continuation) {
        return new AccountDownloadContinuation(this.fragment, this.helper, this.fileId, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        AccountDownloadContinuation accountDownloadContinuation = (AccountDownloadContinuation) create((vd.z_2) coroutineScope, (dd.d_2) continuation);
        zc.v_2 unit = zc.v_2.a;
        accountDownloadContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ed.a_2 coroutineSingletons = ed.a_2.COROUTINE_SUSPENDED;
        dc.g_2.o0(result);
        BackupManager backupManager = (BackupManager) this.fragment.lazyStateHolder.getValue();
        // Throws a NullPointerException right away if the lazy value is null.
        backupManager.getClass();
        DriveHelper helper = this.helper;
        dc.d0_2.k(helper, "helper");
        String fileId = this.fileId;
        dc.d0_2.k(fileId, "fileId");
        // The manager keeps the helper passed in here, replacing any earlier one before the
        // download begins.
        backupManager.helper = helper;
        // The output file is opened before the task is queued, because the runnable writes into
        // this stream.
        FileOutputStream fileOutput = backupManager.openOutputFile("pelledor_encrypted");
        dc.d0_2.j(fileOutput, "fileOutput(DATABASE_ENCRYPTED)");
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
        TaskRunnable taskRunnable = new TaskRunnable(taskCompletionSource, helper, fileId, fileOutput, 0);
        // The transfer runs on the helper's executor, not in this coroutine. Its outcome arrives
        // only through the task listeners below.
        helper.executor.execute(taskRunnable);
        Task task = taskCompletionSource.getTask();
        dc.d0_2.j(task, "taskCompletionSource.task");
        BackupWorker2 backupWorker = new BackupWorker2(backupManager, 3);
        // Listeners are attached after the task is queued. A completed Task still calls listeners
        // that are added later, so a fast download is not missed.
        dc.d0_2.j(task.addOnSuccessListener(new SuccessListener(1, backupWorker)).addOnFailureListener(new FailureListener(backupManager, 1)),
                "private fun downloadBack\u2026tackTrace()\n            }");
        return zc.v_2.a;
    }
}
