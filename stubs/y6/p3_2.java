// Stand-in for Play services measurement internals (a holder under its R8 name): measurement is not
// served here.
package y6;

public class p3_2 {
    public Object t;
}
