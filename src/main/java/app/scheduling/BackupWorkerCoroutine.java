/*
 * Implements a zero-argument function that, when invoked, enqueues the stored periodic request as
 * unique work named "backup_worker" on the given WorkManager. If work under that name already
 * exists, the new request does not replace it.
 */
package app.scheduling;

import androidx.work.ExistingWorkPolicy;
import androidx.work.impl.OperationImpl;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

import java.util.List;

public final class BackupWorkerCoroutine extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.work.WorkRequest database;
    public final WorkManagerImpl processor;
    public final String workName;
    public final OperationImpl callback;

    public BackupWorkerCoroutine(androidx.work.PeriodicWorkRequest database, WorkManagerImpl processor, OperationImpl callback) {
        super(0);
        this.database = database;
        this.processor = processor;
        this.workName = "backup_worker";
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        List list = kotlin.collections.CollectionsKt.listOf(this.database);
        // ExistingWorkPolicy.KEEP makes a repeated enqueue under the same name leave the existing
        // chain in place instead of replacing it.
        WorkContinuationImpl action = new WorkContinuationImpl(this.processor, this.workName, ExistingWorkPolicy.KEEP, list);
        // The enqueue runs synchronously on the invoking thread, and its outcome is reported
        // through the callback operation.
        new androidx.work.impl.utils.EnqueueRunnable(action, this.callback).run();
        return zc.v_2.a;
    }
}
