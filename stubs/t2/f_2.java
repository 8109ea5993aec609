package t2;

/** Stand-in for WorkManager's ConstraintTracker (internal there): e is the current state. */
public final class f_2 {
    public Object e;
}
