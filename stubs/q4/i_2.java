// Stand-in for datatransport runtime internals (R8 names; DefaultScheduler's fields are private in the library).
package q4;

/** A transport context: its backend name (a). */
public class i_2 {
    public final String a;

    public i_2(String a) {
        this.a = a;
    }
}
