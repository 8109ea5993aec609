// Stand-in for datatransport runtime internals (R8 names; DefaultScheduler's fields are private in the library).
package r4;

/** A transport backend. */
public interface h_2 {
}
