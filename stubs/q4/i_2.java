// Stand-in for datatransport runtime internals (not served; R8 names, DefaultScheduler's fields are
// private in the library).
package q4;

/** A transport context: its backend name (a); c gives it with another priority. */
public class i_2 {
    public final String a;
    public n4.c_2 priority;

    public i_2(String a) {
        this.a = a;
    }

    public i_2 c(n4.c_2 priority) {
        i_2 context = new i_2(a);
        context.priority = priority;
        return context;
    }
}
