package fa;

/** Stand-in for Firebase's Deferred.DeferredHandler (no Firebase artifact is served): d handles a provider. */
public interface a_2 {
    void d(c_2 provider);
}
