// Stand-in for datatransport runtime internals (R8 names; DefaultScheduler's fields are private in the library).
package n4;

/** The schedule callback: null on success, else the error. */
public interface f_2 {
    void a(Exception error);
}
