package o;

/**
 * Stand-in for CallbackToFutureAdapter.SafeFuture (package-private in the served library): b is
 * the future it hands on to, which takes a value (h), a failure (i) or a cancel.
 */
public final class k_2 {
    public Delegate b;

    public interface Delegate {
        boolean cancel(boolean mayInterruptIfRunning);

        boolean h(Object value);

        boolean i(Throwable throwable);
    }
}
