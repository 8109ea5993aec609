package i9;

/**
 * Stand-in for Firebase's OptionalProvider (no Firebase artifact is served): a its handler, b its
 * delegate, d the "not provided" marker.
 */
public final class p_2 {
    public static final fa.c_2 d = () -> null;
    public fa.a_2 a;
    public fa.c_2 b = d;
}
