package q4;

/** Stand-in for datatransport's TransportImpl (no datatransport artifact is served): a is its context. */
public final class q {
    public i_2 a;
}
