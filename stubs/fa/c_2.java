package fa;

/** Stand-in for Firebase's inject Provider (no Firebase artifact is served): get. */
public interface c_2 {
    Object get();
}
