package u1;

/** Stand-in for Room's InvalidationTracker internals: j is its observer map (lock and entries). */
public final class u_2 {
    public Iterable j;
}
