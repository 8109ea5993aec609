// Stand-in for datatransport runtime internals (R8 names; DefaultScheduler's fields are private in the library).
package o4;

/** The CCT backend: decorates an event before it is stored. */
public class d_2 implements r4.h_2 {
    public q4.h_2 a(q4.h_2 event) {
        return event;
    }
}
