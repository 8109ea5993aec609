package x2;

/**
 * Stand-in for WorkManager's SettableFuture (internal there) under R8's short names: a is its
 * value, h sets it, j follows another future.
 */
public abstract class j_2 {
    public volatile Object a;

    public abstract boolean h(Object value);

    public abstract boolean j(Object future);

    public abstract boolean cancel(boolean mayInterruptIfRunning);
}
