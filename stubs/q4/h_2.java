// Stand-in for datatransport runtime internals (R8 names; DefaultScheduler's fields are private in the library).
package q4;

/** An encoded event. */
public class h_2 {
}
