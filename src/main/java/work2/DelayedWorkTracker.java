/*
 * Holds a WorkManager Scheduler and a RunnableScheduler together with an initially empty HashMap
 * named scheduledWork. The constructor only stores the two collaborators and creates the map.
 */
package work2;

import androidx.work.RunnableScheduler;
import androidx.work.impl.Scheduler;

import java.util.HashMap;

import androidx.work.Logger;

public final class DelayedWorkTracker {
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    public final Scheduler scheduler;
    public final RunnableScheduler executor;
    public final HashMap scheduledWork;

    public DelayedWorkTracker(Scheduler scheduler, RunnableScheduler executor) {
        this.scheduler = scheduler;
        this.executor = executor;
        scheduledWork = new HashMap();
    }
}
