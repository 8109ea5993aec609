package work;

/**
 * Stand-in for WorkManager's ConstraintTrackingWorker internals (its lock, unmet flag and future are
 * private in the served library), as DispatchRunnable's kind 11 reads them under R8's names.
 */
public final class ConstraintTrackingWorker {
    public final Object o = new Object();
    public volatile boolean p;
    public x2.j_2 q_2;
}
