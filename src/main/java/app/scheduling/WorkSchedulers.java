package app.scheduling;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public abstract class WorkSchedulers {
    public static final String TAG = m2.q.f("Schedulers");

    public static void scheduleWork(m2.b_2 configuration, WorkDatabase workDatabase, List<WorkerListener> schedulers) {
        // A null or empty scheduler list returns before the database is touched, so no work is
        // stamped.
        if (schedulers == null || schedulers.size() == 0) return;
        v2.u_2 workSpecDao = workDatabase.y();
        List<v2.s_2> eligibleWorkForSchedulers;
        List<v2.s_2> allEligibleWork;

        // The reads and stamps sit between c() and f(). f() runs in finally, so it is reached even
        // when a query throws.
        workDatabase.c();
        try {
            eligibleWorkForSchedulers = workSpecDao.c(configuration.h);

            allEligibleWork = workSpecDao
                    .b();
            if (eligibleWorkForSchedulers.size() > 0) {
                long now = System.currentTimeMillis();
                for (v2.s_2 workSpec : eligibleWorkForSchedulers) {
                    // Every eligible item gets the same timestamp, read once before the loop.
                    workSpecDao.k(workSpec.a, now);
                }
            }
            workDatabase.r();
        } finally {
            workDatabase.f();
        }

        if (eligibleWorkForSchedulers.size() > 0) {
            v2.s_2[] eligibleArray = eligibleWorkForSchedulers.toArray(
                    new v2.s_2[eligibleWorkForSchedulers.size()]);
            // Delegate to the underlying schedulers.
            for (WorkerListener scheduler : schedulers) {
                // Schedulers whose canSchedule() is true get only the eligible subset. The rest
                // get allEligibleWork below. Both loops run after f().
                if (scheduler.canSchedule()) {
                    scheduler.schedule(eligibleArray);
                }
            }
        }

        if (allEligibleWork.size() > 0) {
            v2.s_2[] enqueuedArray = allEligibleWork.toArray(new v2.s_2[allEligibleWork.size()]);
            // Delegate to the underlying schedulers.
            for (WorkerListener scheduler : schedulers) {
                if (!scheduler.canSchedule()) {
                    scheduler.schedule(enqueuedArray);
                }
            }
        }
    }

}
