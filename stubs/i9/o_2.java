package i9;

import java.util.Set;

/** Stand-in for Firebase's LazySet (no Firebase artifact is served): a its providers, b its values. */
public final class o_2 {
    public Set a;
    public Set b;
}
