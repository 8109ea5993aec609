package app.dialog;

/**
 * Stand-in for WorkManager's SerialExecutorImpl under R8's short name (its scheduleNext, a, is not
 * public in the served library), as DispatchRunnable's kinds 0 and 7 call it after each command.
 */
public interface o0_2 {
    void a();
}
