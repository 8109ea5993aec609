package n2;

/** Stand-in for WorkManager's WorkerWrapper (internal there): z is its worker's result future. */
public final class g0_2 {
    public x2.j_2 z;
}
