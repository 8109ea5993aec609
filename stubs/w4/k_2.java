// Stand-in for datatransport runtime internals (R8 names; DefaultScheduler's fields are private in the library).
package w4;

/** The event store, which runs a critical section under its guard. */
public class k_2 implements x4.b_2 {
    public void h(Runnable criticalSection) {
        criticalSection.run();
    }
}
