package app.scheduling;

public interface ExecutionListener {
    /**
     * Receives the work id and the boolean outcome of that run.
     */
    void onExecuted(v2.k_2 workId, boolean result);

}
