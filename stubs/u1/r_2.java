package u1;

/** Stand-in for Room's InvalidationTracker.Observer under R8's names: a is isRemote. */
public interface r_2 {
    boolean a();
}
