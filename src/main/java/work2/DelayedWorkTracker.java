package work2;

import app.dialog.TaskRunner;

import java.util.HashMap;

import work.q;

/**
 * Holds the scheduler and executor passed in; both are final and set once, and scheduledWork
 * starts empty.
 */
public final class DelayedWorkTracker {
    public static final String TAG = q.f("DelayedWorkTracker");
    public final DelayedWorkItem scheduler;
    public final TaskRunner executor;
    public final HashMap scheduledWork;

    public DelayedWorkTracker(DelayedWorkItem scheduler, TaskRunner executor) {
        this.scheduler = scheduler;
        this.executor = executor;
        scheduledWork = new HashMap();
    }
}
