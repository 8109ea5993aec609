package j9;

/** Stand-in for Firebase's DelegatingScheduledFuture completer (no Firebase artifact is served): h sets, i fails. */
public interface g_2 {
    boolean h(Object value);

    boolean i(Throwable throwable);
}
