package w2;

import androidx.work.ListenableWorker;

/** Stand-in for WorkManager's WorkForegroundRunnable (internal there): a its future, d its worker. */
public final class r_2 {
    public x2.j_2 a;
    public ListenableWorker d;
}
