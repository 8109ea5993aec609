package app.scheduling;

/**
 * Only static constants. Being abstract, it cannot be instantiated directly.
 */
public abstract class WorkDatabasePathHelper {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("WrkDbPathHelper");
    // Suffixes of the files kept next to a database file.
    public static final String[] SIDECAR_SUFFIXES = {"-journal", "-shm", "-wal"};
}
