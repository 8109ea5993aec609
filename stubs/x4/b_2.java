// Stand-in for datatransport runtime internals (R8 names; DefaultScheduler's fields are private in the library).
package x4;

/** The synchronization guard. */
public interface b_2 {
}
