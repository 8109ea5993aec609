// Stand-in for datatransport runtime internals (R8 names; DefaultScheduler's fields are private in the library).
package u4;

import java.util.logging.Logger;

/** The default scheduler: its backend registry (c), its guard (e) and its logger (f). */
public class b_2 {
    public static final Logger f = Logger.getLogger("DefaultScheduler");
    public final Registry c;
    public final x4.b_2 e;

    public b_2(Registry c, x4.b_2 e) {
        this.c = c;
        this.e = e;
    }

    /** The backends by name. */
    public interface Registry {
        r4.h_2 a(String backendName);
    }
}
