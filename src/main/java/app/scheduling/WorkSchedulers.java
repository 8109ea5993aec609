/*
 * Hands eligible work from the database to a list of schedulers. In one transaction it reads two
 * lists of eligible WorkSpecs under different limits and marks only the first list as scheduled.
 * After the commit, schedulers with limited slots get the first list and every other scheduler
 * gets the second.
 */
package app.scheduling;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public abstract class WorkSchedulers {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("Schedulers");

    public static void scheduleWork(androidx.work.Configuration configuration, WorkDatabase workDatabase, List<androidx.work.impl.Scheduler> schedulers) {
        // Returns before touching the database, so nothing is marked scheduled when no scheduler
        // would receive it.
        if (schedulers == null || schedulers.size() == 0) return;
        androidx.work.impl.model.WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        List<androidx.work.impl.model.WorkSpec> eligibleWorkForSchedulers;
        List<androidx.work.impl.model.WorkSpec> allEligibleWork;

        // Both reads and the marking share one transaction so the marked set matches what was
        // read. If any step throws, endTransaction runs without setTransactionSuccessful, the
        // marks roll back, the exception propagates and no scheduler is called.
        workDatabase.beginTransaction();
        try {
            eligibleWorkForSchedulers = workSpecDao.getEligibleWorkForScheduling(configuration.getMaxSchedulerLimit());

            allEligibleWork = workSpecDao
                    .getAllEligibleWorkSpecsForScheduling(androidx.work.impl.Scheduler.MAX_GREEDY_SCHEDULER_LIMIT);
            if (eligibleWorkForSchedulers.size() > 0) {
                // One timestamp for the whole batch, so every spec marked in this call records the
                // same time.
                long now = System.currentTimeMillis();
                for (androidx.work.impl.model.WorkSpec workSpec : eligibleWorkForSchedulers) {
                    workSpecDao.markWorkSpecScheduled(workSpec.id, now);
                }
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }

        // Schedulers are called only after endTransaction, outside the database transaction, and
        // each matching scheduler receives the same array.
        if (eligibleWorkForSchedulers.size() > 0) {
            androidx.work.impl.model.WorkSpec[] eligibleArray = eligibleWorkForSchedulers.toArray(
                    new androidx.work.impl.model.WorkSpec[eligibleWorkForSchedulers.size()]);
            // Delegate to the underlying schedulers.
            for (androidx.work.impl.Scheduler scheduler : schedulers) {
                if (scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(eligibleArray);
                }
            }
        }

        if (allEligibleWork.size() > 0) {
            androidx.work.impl.model.WorkSpec[] enqueuedArray = allEligibleWork.toArray(new androidx.work.impl.model.WorkSpec[allEligibleWork.size()]);
            // Delegate to the underlying schedulers.
            for (androidx.work.impl.Scheduler scheduler : schedulers) {
                // The second list is never marked scheduled here. Each scheduler gets exactly one
                // of the two arrays, chosen by hasLimitedSchedulingSlots.
                if (!scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(enqueuedArray);
                }
            }
        }
    }

}
