// Stand-in for WorkManager's internal update step (WorkerUpdater's updateWorkImpl body, which the
// served library keeps internal): writes the new spec over the old one, keeping its state and
// run count, and replaces its tags; work that was not enqueued is marked unscheduled and its
// progress dropped.
package app.scheduling;

import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTag;

import java.util.List;
import java.util.Set;

public final class WorkUpdateTask implements Runnable {
    private final WorkDatabase database;
    private final WorkSpec newSpec;
    private final WorkSpec oldSpec;
    private final String id;
    private final Set<String> tags;
    private final boolean isEnqueued;

    public WorkUpdateTask(WorkDatabase database, WorkSpec newSpec, WorkSpec oldSpec, List<? extends Scheduler> schedulers,
            String id, Set<String> tags, boolean isEnqueued) {
        this.database = database;
        this.newSpec = newSpec;
        this.oldSpec = oldSpec;
        this.id = id;
        this.tags = tags;
        this.isEnqueued = isEnqueued;
    }

    @Override
    public void run() {
        WorkSpec updated = new WorkSpec(id, newSpec);
        updated.state = oldSpec.state;
        updated.runAttemptCount = oldSpec.runAttemptCount;
        database.workSpecDao().updateWorkSpec(updated);
        database.workTagDao().deleteByWorkSpecId(id);
        for (String tag : tags) {
            database.workTagDao().insert(new WorkTag(tag, id));
        }
        if (!isEnqueued) {
            database.workSpecDao().markWorkSpecScheduled(id, -1L);
            database.workProgressDao().delete(id);
        }
    }
}
